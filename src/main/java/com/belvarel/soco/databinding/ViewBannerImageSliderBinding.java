/*
 * Binds a banner slider layout: a ConstraintLayout root holding a FrameLayout, a row of switcher
 * indicators, a banner image, a video play icon and a ViewPager. inflate builds the view hierarchy
 * and delegates to bind. bind can also be used alone on a view inflated elsewhere. It looks up all
 * five children in a fixed order and throws with the resource name of the first missing one, so a
 * layout that drops an ID fails at bind time rather than on first use.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;

public final class ViewBannerImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final LinearLayout bannerSwitcherIndicators;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView videoPlayBanner;

  @NonNull
  public final ViewPager viewPagerBannerSwitcher;

  private ViewBannerImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull LinearLayout bannerSwitcherIndicators,
      @NonNull ImageView imageBanner, @NonNull ImageView videoPlayBanner,
      @NonNull ViewPager viewPagerBannerSwitcher) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerSwitcherIndicators = bannerSwitcherIndicators;
    this.imageBanner = imageBanner;
    this.videoPlayBanner = videoPlayBanner;
    this.viewPagerBannerSwitcher = viewPagerBannerSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only contributes layout params; attaching
    // happens through addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_banner_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerImageSliderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup leave the block in one step, skipping construction, and id is
    // overwritten before each search so it names the failing view.
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerSwitcherIndicators;
      LinearLayout bannerSwitcherIndicators = ViewBindings.findChildViewById(rootView, id);
      if (bannerSwitcherIndicators == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.videoPlayBanner;
      ImageView videoPlayBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBanner == null) {
        break missingId;
      }

      id = R.id.viewPagerBannerSwitcher;
      // This is the last required child; if it alone is missing, id equals
      // R.id.viewPagerBannerSwitcher and the exception message names it.
      ViewPager viewPagerBannerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBannerSwitcher == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type gives a ClassCastException
      // instead of the missing-view error.
      return new ViewBannerImageSliderBinding((ConstraintLayout) rootView, bannerLayout,
          bannerSwitcherIndicators, imageBanner, videoPlayBanner, viewPagerBannerSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
