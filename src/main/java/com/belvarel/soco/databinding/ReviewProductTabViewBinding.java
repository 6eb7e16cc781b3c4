/*
 * Binds the review_product_tab_view layout's two TabLayouts and its HeightWrappingViewPager to
 * final fields under a LinearLayout root. As in the other bindings, both inflate methods end in
 * bind, which checks the three children in order and throws, naming the first missing one.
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
import com.belvarel.soco.common.HeightWrappingViewPager;

public final class ReviewProductTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutProductDetail;

  @NonNull
  public final HeightWrappingViewPager viewPager;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private ReviewProductTabViewBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayoutProductDetail, @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutProductDetail = tabLayoutProductDetail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewProductTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches by hand below only when asked. In that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.review_product_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductTabViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order decides which id is reported: if tab_layout is missing, neither of the two
    // later views is searched.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_product_detail;
      TabLayout tabLayoutProductDetail = ViewBindings.findChildViewById(rootView, R.id.tab_layout_product_detail);
      if (tabLayoutProductDetail == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout. Any other root type throws ClassCastException here.
      return new ReviewProductTabViewBinding((LinearLayout) rootView, tabLayout,
          tabLayoutProductDetail, viewPager);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
