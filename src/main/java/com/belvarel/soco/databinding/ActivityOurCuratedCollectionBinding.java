/*
 * Wraps the curated collection screen's inflated layout as a ViewBinding, with its list, empty
 * state, error view, filter bar, pull-to-refresh container and toolbar as typed fields. Both
 * inflate overloads end in bind. bind looks up every required child once and either returns a
 * fully filled binding or throws, so callers never get a binding with a missing view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FilterSortingUpdateView;
import com.belvarel.soco.view.ScrollControlRecyclerView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityOurCuratedCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollControlRecyclerView curatedRecyclerView;

  @NonNull
  public final GlobalSearchEmptyViewBinding emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FilterSortingUpdateView filterView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityOurCuratedCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollControlRecyclerView curatedRecyclerView,
      @NonNull GlobalSearchEmptyViewBinding emptyView, @NonNull ErrorView errorView,
      @NonNull FilterSortingUpdateView filterView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.curatedRecyclerView = curatedRecyclerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.filterView = filterView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurCuratedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout params
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurCuratedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attach is always false, and attaching is done by hand below so bind gets this layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_our_curated_collection, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurCuratedCollectionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if several children are missing only the first one here is
      // reported.
      id = R.id.curatedRecyclerView;
      ScrollControlRecyclerView curatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (curatedRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state view is wrapped in its own binding only after it is found. If a later
      // lookup fails, this nested binding is thrown away with the exception.
      GlobalSearchEmptyViewBinding binding_emptyView = GlobalSearchEmptyViewBinding.bind(emptyView);

      id = R.id.error_View;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterSortingUpdateView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityOurCuratedCollectionBinding((LinearLayout) rootView, curatedRecyclerView,
          binding_emptyView, errorView, filterView, swipeRefresh, toolbar);
    }
    // Reached only through a break, with id still naming the absent child. For example, if
    // R.id.error_View is absent, the message ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
