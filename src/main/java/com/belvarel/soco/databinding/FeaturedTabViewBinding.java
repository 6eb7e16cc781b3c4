/*
 * Binds the featured_tab_view layout: a LinearLayout root holding a TabLayout and a
 * ViewPagerSelfAdjust. bind reuses the root itself as linearRootProduct, then looks up the tab
 * layout and the pager, throwing on the first one missing. Both inflate overloads end in bind.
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

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ViewPagerSelfAdjust;

public final class FeaturedTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final LinearLayout linearRootProduct;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPagerSelfAdjust viewPager;

  private FeaturedTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRootProduct, @NonNull TabLayout tabLayout,
      @NonNull ViewPagerSelfAdjust viewPager) {
    this.rootView = rootView;
    this.linearRootProduct = linearRootProduct;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent here, so no layout params are generated for
    // the root from a parent.
    View root = inflater.inflate(R.layout.featured_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a rootView that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout linearRootProduct = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerSelfAdjust viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FeaturedTabViewBinding((LinearLayout) rootView, linearRootProduct, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
