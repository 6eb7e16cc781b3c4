/*
 * Binds the best_seller_activity_revamp screen, whose CoordinatorLayout root holds an app bar,
 * toolbar, tabs, ViewPager, RecyclerView, an ErrorView and an included error-display layout. The
 * inflate overloads build the tree and pass the root to bind. bind resolves each child by id in
 * order, wraps the included layout in its own FragmentErrorDisplayBinding, and builds this binding
 * only after every lookup succeeds. A missing view ends in an exception that names its id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class BestSellerActivityRevampBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ErrorView errorView;

  /**
   * A nested binding rather than a view: it wraps the included layout's root, so its own children
   * are reached through this object.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  /**
   * The same object as the root; bind fills both from rootView.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarContent toolbarBestSeller;

  @NonNull
  public final ViewPager viewPager;

  private BestSellerActivityRevampBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ErrorView errorView,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarContent toolbarBestSeller,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbarBestSeller = toolbarBestSeller;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestSellerActivityRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestSellerActivityRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent; attaching, when
    // asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.best_seller_activity_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestSellerActivityRevampBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      // Read as a plain View because it is the root of an included layout. It is checked for null
      // here before being passed to that layout's own bind.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method directly instead of reaching the
      // throw below, because only a break leads there.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      // No lookup: the root is reused. If the layout root is not a CoordinatorLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_best_seller;
      ToolbarContent toolbarBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBestSeller == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BestSellerActivityRevampBinding((CoordinatorLayout) rootView, appbar, errorView,
          binding_includeErrorDisplay, mainContent, recyclerView, tabLayout, toolbarBestSeller,
          viewPager);
    }
    // id still holds the last id tried, so the message names the first view that was not found,
    // for example id/tab_layout if the tabs are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
