/*
 * Wraps the category_tab_view layout so callers get typed references instead of repeated
 * findViewById calls. inflate builds the view tree and hands it to bind. bind checks that the
 * TabLayout, the plain View and the CustomViewPager exist, then stores them with the LinearLayout
 * root in public final fields. Once bind returns, the fields never change, and getRoot gives the
 * container the view it should show.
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
import com.belvarel.soco.view.CustomViewPager;

public final class CategoryTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRootProduct;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final CustomViewPager viewPager;

  private CategoryTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRootProduct, @NonNull TabLayout tabLayout, @NonNull View view,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.linearRootProduct = linearRootProduct;
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is kept
    // false here and done by addView below, so a caller passing attachToParent true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.category_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break out of the labelled block it names
    // the first required child that was not found.
    int id;
    missingId: {
      // The root itself doubles as linearRootProduct. This cast, and the one below, throw
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout linearRootProduct = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CategoryTabViewBinding((LinearLayout) rootView, linearRootProduct, tabLayout, view,
          viewPager);
    }
    // Example: if tabLayout and view are found but viewPager is not, id is still R.id.viewPager
    // here, so the message ends with its full resource name in the form package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
