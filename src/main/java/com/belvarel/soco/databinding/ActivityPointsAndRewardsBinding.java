/*
 * Gives typed access to the six required child views of the activity_points_and_rewards layout,
 * whose root is a LinearLayout. inflate builds the view hierarchy and hands its root to bind, and
 * bind can also be called on a hierarchy inflated elsewhere. bind checks each id in turn and
 * either returns a binding with every field set or throws naming the first id it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityPointsAndRewardsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast to LinearLayout fails with ClassCastException if the
   * layout's root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final HeightWrappingViewPager viewPager;

  private ActivityPointsAndRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull CoordinatorLayout mainLayout,
      @NonNull NestedScrollView mainScrollView, @NonNull TabLayout tabLayout,
      @NonNull ToolbarContent toolbar, @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.mainLayout = mainLayout;
    this.mainScrollView = mainScrollView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsAndRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsAndRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not the parent, as the returned view while still letting the
    // parent supply LayoutParams; attachment is done by hand just below so bind receives the root.
    View root = inflater.inflate(R.layout.activity_points_and_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsAndRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any miss breaks to the throw below with id still set to it. For example, if toolbar is
    // absent, errorView through tabLayout have already passed, viewPager is never checked, and the
    // message names the toolbar id.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views, matching the @NonNull fields.
      return new ActivityPointsAndRewardsBinding((LinearLayout) rootView, errorView, mainLayout,
          mainScrollView, tabLayout, toolbar, viewPager);
    }
    // getResourceName turns the failing id into its package:id/entry name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
