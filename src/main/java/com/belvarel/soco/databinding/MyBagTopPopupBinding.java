/*
 * Binds a popup layout whose FrameLayout root holds a tab indicator and a pager. bind looks up
 * those two children in order and uses the root itself for a third field, so linearParent and
 * getRoot() return the same view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;

public final class MyBagTopPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout indicatorLayout;

  @NonNull
  public final FrameLayout linearParent;

  @NonNull
  public final ViewPager2 topPopupViewpager;

  private MyBagTopPopupBinding(@NonNull FrameLayout rootView, @NonNull TabLayout indicatorLayout,
      @NonNull FrameLayout linearParent, @NonNull ViewPager2 topPopupViewpager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.linearParent = linearParent;
    this.topPopupViewpager = topPopupViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBagTopPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBagTopPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.my_bag_top_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBagTopPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator_layout;
      TabLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // A cast, not a lookup, so it can never be null. A root that is not a FrameLayout throws
      // ClassCastException here, after indicator_layout was found.
      FrameLayout linearParent = (FrameLayout) rootView;

      id = R.id.top_popup_viewpager;
      ViewPager2 topPopupViewpager = ViewBindings.findChildViewById(rootView, id);
      if (topPopupViewpager == null) {
        break missingId;
      }

      return new MyBagTopPopupBinding((FrameLayout) rootView, indicatorLayout, linearParent,
          topPopupViewpager);
    }
    // id still holds whichever of the two lookups returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
