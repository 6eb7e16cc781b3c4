/*
 * Gives typed access to the hero_slider_layout layout inside a LinearLayout root: a ViewPager2, a
 * CircleIndicator3 from the circleindicator library, and a RecyclerView. inflate creates the tree,
 * and bind checks all three children, building the binding only when each is present.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvarel.soco.R;

import me.relex.circleindicator.CircleIndicator3;

public final class HeroSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 bannerViewpager;

  /**
   * Held as its concrete library type; the binding stores it without linking it to
   * bannerViewpager.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final RecyclerView verticalRecycler;

  private HeroSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 bannerViewpager, @NonNull CircleIndicator3 indicator,
      @NonNull RecyclerView verticalRecycler) {
    this.rootView = rootView;
    this.bannerViewpager = bannerViewpager;
    this.indicator = indicator;
    this.verticalRecycler = verticalRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root below keeps attaching under the
    // caller's control. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hero_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pager, then indicator, then recycler, and the first null breaks out with id
    // holding that child's id. For example, a missing indicator reports R.id.indicator even though
    // banner_viewpager was found.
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

      id = R.id.vertical_recycler;
      RecyclerView verticalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new HeroSliderLayoutBinding((LinearLayout) rootView, bannerViewpager, indicator,
          verticalRecycler);
    }
    // The resource name of the failing id builds the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
