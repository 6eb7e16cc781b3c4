/*
 * Binds the landing_main_slider_layout, a LinearLayout root holding a ViewPager2 and a
 * CircleIndicator3. inflate produces the root and passes it to bind, which finds both children by
 * ID and throws a NullPointerException naming whichever is missing first. bind only locates the
 * two views; it does not connect the indicator to the pager or set an adapter.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belvarel.soco.R;

import me.relex.circleindicator.CircleIndicator3;

public final class LandingMainSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 bannerViewpager;

  @NonNull
  public final CircleIndicator3 indicator;

  private LandingMainSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 bannerViewpager, @NonNull CircleIndicator3 indicator) {
    this.rootView = rootView;
    this.bannerViewpager = bannerViewpager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingMainSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingMainSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; the parent, if any, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.landing_main_slider_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingMainSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the failing ID for the error message.
    missingId: {
      id = R.id.banner_viewpager;
      ViewPager2 bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a LinearLayout.
      return new LandingMainSliderLayoutBinding((LinearLayout) rootView, bannerViewpager, indicator);
    }
    // If banner_viewpager is absent, bind stops at the first check and the message names that ID,
    // without looking up the indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
