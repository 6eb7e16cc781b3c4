/*
 * Binds the January landing page layout, whose root is a SwipeRefreshLayout, and exposes its two
 * required children plus the root itself. inflate builds the tree and hands it to bind, which
 * looks up the ErrorView and the RecyclerView by ID in that order and throws on the first one that
 * is absent.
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

public final class ActivityJanuaryLandingPageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerViewRootContent;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutLandingPage;

  private ActivityJanuaryLandingPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerViewRootContent,
      @NonNull SwipeRefreshLayout swipeLayoutLandingPage) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerViewRootContent = recyclerViewRootContent;
    this.swipeLayoutLandingPage = swipeLayoutLandingPage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJanuaryLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJanuaryLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards so that bind receives the inflated
    // SwipeRefreshLayout, not the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_january_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJanuaryLandingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The resource name here is error_View, unlike the errorView ID in the invite-friends
      // layout, so the two screens look up their ErrorView by different IDs.
      id = R.id.error_View;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_view_root_content;
      RecyclerView recyclerViewRootContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRootContent == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so swipeLayoutLandingPage and getRoot return the same
      // object. A root of another type fails this cast with a ClassCastException.
      SwipeRefreshLayout swipeLayoutLandingPage = (SwipeRefreshLayout) rootView;

      return new ActivityJanuaryLandingPageBinding((SwipeRefreshLayout) rootView, errorView,
          recyclerViewRootContent, swipeLayoutLandingPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
