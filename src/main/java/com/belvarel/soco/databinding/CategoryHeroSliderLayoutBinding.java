/*
 * Binds the category_hero_slider_layout, a LinearLayout root that holds a HeightWrappingViewPager
 * for banners and a CircleIndicator. bind looks up both views by id in that order and stores them,
 * and inflate produces the tree and hands it to bind. The binding only holds the two views;
 * nothing here connects the indicator to the pager.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.landingPage.customlayout.HeightWrappingViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class CategoryHeroSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeightWrappingViewPager categoryBannerViewPager;

  @NonNull
  public final CircleIndicator categoryIndicator;

  private CategoryHeroSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeightWrappingViewPager categoryBannerViewPager,
      @NonNull CircleIndicator categoryIndicator) {
    this.rootView = rootView;
    this.categoryBannerViewPager = categoryBannerViewPager;
    this.categoryIndicator = categoryIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHeroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryHeroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_hero_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHeroSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both views are missing, the pager lookup breaks first, and
    // the message names categoryBannerViewPager rather than the indicator.
    missingId: {
      id = R.id.categoryBannerViewPager;
      HeightWrappingViewPager categoryBannerViewPager = ViewBindings.findChildViewById(rootView, R.id.categoryBannerViewPager);
      if (categoryBannerViewPager == null) {
        break missingId;
      }

      // id is updated before this lookup so a missing indicator is reported by its own id rather
      // than the pager's.
      id = R.id.categoryIndicator;
      CircleIndicator categoryIndicator = ViewBindings.findChildViewById(rootView, R.id.categoryIndicator);
      if (categoryIndicator == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; only then is the root cast to LinearLayout.
      return new CategoryHeroSliderLayoutBinding((LinearLayout) rootView, categoryBannerViewPager,
          categoryIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
