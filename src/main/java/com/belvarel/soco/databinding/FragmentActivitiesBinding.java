/*
 * Wraps the fragment_activities layout, whose root is a SwipeRefreshLayout holding an ErrorView
 * and a RecyclerView. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up the two children by id and throws a NullPointerException naming the first one missing.
 * Only those two ids are looked up; the swipe-refresh field is filled from the root itself.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class FragmentActivitiesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshActivity;

  private FragmentActivitiesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerActivity,
      @NonNull SwipeRefreshLayout swipeRefreshActivity) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerActivity = recyclerActivity;
    this.swipeRefreshActivity = swipeRefreshActivity;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; when attachToParent is
    // true the parent is added to below and so must not be null.
    View root = inflater.inflate(R.layout.fragment_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_activity;
      RecyclerView recyclerActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActivity == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh layout.
      SwipeRefreshLayout swipeRefreshActivity = (SwipeRefreshLayout) rootView;

      // The same object is passed for both rootView and swipeRefreshActivity, so getRoot() and the
      // swipeRefreshActivity field refer to one view, and a non-SwipeRefreshLayout root fails here
      // with ClassCastException.
      return new FragmentActivitiesBinding((SwipeRefreshLayout) rootView, errorView,
          recyclerActivity, swipeRefreshActivity);
    }
    // id holds whichever of the two lookups returned null, error_view if both are missing since it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
