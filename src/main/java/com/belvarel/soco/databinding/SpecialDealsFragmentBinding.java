/*
 * Gives typed access to the special_deals_fragment layout: a LinearLayout root holding a
 * FilterBottomContent, an ErrorView, a RecyclerView and a SwipeRefreshLayout. Every inflate path
 * ends in bind. bind resolves the four children in order and either returns a binding holding all
 * of them or throws, naming the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FilterBottomContent;

public final class SpecialDealsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterBottomContent bottomFilter;

  @NonNull
  public final ErrorView errorView;

  /**
   * The recycler and the refresh layout are looked up separately under the root; bind does not
   * require the recycler to be nested in swipeRefresh.
   */
  @NonNull
  public final RecyclerView specialDealsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SpecialDealsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FilterBottomContent bottomFilter, @NonNull ErrorView errorView,
      @NonNull RecyclerView specialDealsRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.bottomFilter = bottomFilter;
    this.errorView = errorView;
    this.specialDealsRecycler = specialDealsRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialDealsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialDealsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned root is the fragment layout itself rather than parent, which the
    // LinearLayout cast in bind relies on; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.special_deals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialDealsFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_filter;
      // The generic lookup casts the found view to FilterBottomContent here, so a view of another
      // class with this id throws a ClassCastException instead of the missing-id exception.
      FilterBottomContent bottomFilter = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilter == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.special_deals_recycler;
      RecyclerView specialDealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (specialDealsRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new SpecialDealsFragmentBinding((LinearLayout) rootView, bottomFilter, errorView,
          specialDealsRecycler, swipeRefresh);
    }
    // If error_view and swipe_refresh are both absent, error_view is checked first and is the only
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
