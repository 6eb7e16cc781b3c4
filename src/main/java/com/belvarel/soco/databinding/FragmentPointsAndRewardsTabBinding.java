/*
 * Binds the points and rewards tab layout, rooted in a FrameLayout, to four typed children: a
 * header, a tab layout, a tooltip container and a view pager. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves the children by id in a fixed order,
 * throws on the first missing one, and otherwise builds the binding through the private
 * constructor.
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

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;
import com.belvarel.soco.view.PointsAndRewardsHeader;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class FragmentPointsAndRewardsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PointsAndRewardsHeader header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolTipLayout tooltipContainerMain;

  /**
   * Declared as HeightWrappingViewPager, so a view of any other class under view_pager fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final HeightWrappingViewPager viewPager;

  private FragmentPointsAndRewardsTabBinding(@NonNull FrameLayout rootView,
      @NonNull PointsAndRewardsHeader header, @NonNull TabLayout tabLayout,
      @NonNull ToolTipLayout tooltipContainerMain, @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayout = tabLayout;
    this.tooltipContainerMain = tooltipContainerMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsAndRewardsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsAndRewardsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_points_and_rewards_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsAndRewardsTabBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null result from any of the four lookups breaks straight to the throw
    // below, with id still naming that view.
    missingId: {
      id = R.id.header;
      PointsAndRewardsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_container_main;
      ToolTipLayout tooltipContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerMain == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPointsAndRewardsTabBinding((FrameLayout) rootView, header, tabLayout,
          tooltipContainerMain, viewPager);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
