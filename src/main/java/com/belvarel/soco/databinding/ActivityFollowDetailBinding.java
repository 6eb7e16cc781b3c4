/*
 * Binds the activity_follow_detail layout so its search, list, refresh, error and toolbar views
 * are held as typed final fields. inflate always builds the tree detached and then hands it to
 * bind. bind finds each of the eight required children by id and throws naming the first missing
 * one. The outer view must be a LinearLayout.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityFollowDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditTextBrandon edSearch;

  @NonNull
  public final ErrorView errorView;

  /**
   * A LinearLayout found by id inside the tree, separate from the outer LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon totalCount;

  /**
   * Private so that instances come only from bind, which has verified that every view exists.
   */
  private ActivityFollowDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearch, @NonNull EditTextBrandon edSearch,
      @NonNull ErrorView errorView, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarContent toolbar, @NonNull TextViewBrandon totalCount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.errorView = errorView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view rather than the parent; if
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_follow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break jumps past the constructor to the throw, with id still set to the lookup that
    // returned null.
    missingId: {
      id = com.belvarel.soco.R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.edSearch;
      EditTextBrandon edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Ids appear both as R.id and as com.belvarel.soco.R.id; the import makes these the same
      // class, so both forms reach the same ids.
      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.totalCount;
      TextViewBrandon totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException after all lookups pass.
      return new ActivityFollowDetailBinding((LinearLayout) rootView, btnSearch, edSearch,
          errorView, mainLayout, recyclerView, swipeRefresh, toolbar, totalCount);
    }
    // For example, a missing totalCount leaves id as R.id.totalCount, and the message ends with
    // its full resource name in the form package:id/totalCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
