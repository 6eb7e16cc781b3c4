/*
 * Binds the activity_user_search_tab layout, whose root is a FrameLayout, to typed fields for an
 * error view, a text view, an empty-state view and a RecyclerView. inflate inflates the layout and
 * passes the root to bind. bind resolves the four ids in order. It then either throws with the
 * name of the first missing one or builds the binding through the private constructor, and getRoot
 * returns the root typed as FrameLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchEmptyView;

public final class ActivityUserSearchTabBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout and bind casts to that type, so this binding cannot wrap a
   * layout with a different root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView queryMatchText;

  @NonNull
  public final SearchEmptyView searchEmptyView;

  /**
   * Typed as RecyclerView, so the view with the userRootTitle id must be a RecyclerView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView userRootTitle;

  private ActivityUserSearchTabBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView errorView, @NonNull TextView queryMatchText,
      @NonNull SearchEmptyView searchEmptyView, @NonNull RecyclerView userRootTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.queryMatchText = queryMatchText;
    this.searchEmptyView = searchEmptyView;
    this.userRootTitle = userRootTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and attached afterwards only when asked, so bind always gets the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSearchTabBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in the order errorView, queryMatchText, searchEmptyView, userRootTitle; the
    // first null stops the search and leaves its id for the message.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.queryMatchText;
      TextView queryMatchText = ViewBindings.findChildViewById(rootView, id);
      if (queryMatchText == null) {
        break missingId;
      }

      id = R.id.searchEmptyView;
      SearchEmptyView searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.userRootTitle;
      RecyclerView userRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (userRootTitle == null) {
        break missingId;
      }

      return new ActivityUserSearchTabBinding((FrameLayout) rootView, errorView, queryMatchText,
          searchEmptyView, userRootTitle);
    }
    // Builds the message from the resource name, e.g. package:id/searchEmptyView when the first
    // two views exist but the empty view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
