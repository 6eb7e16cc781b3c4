/*
 * Holds typed references to the views of the activity_recently_review_detail layout, whose root is
 * a LinearLayout. The inflate methods inflate that layout and hand its root to bind. bind looks up
 * five required children by id and uses the root itself as linearLay. It throws with the resource
 * name of the first id it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class ActivityRecentlyReviewDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout inflatedLL;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout linearLay;

  @NonNull
  public final RecyclerView recentlyReviewedRecyclerView;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  private ActivityRecentlyReviewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull LinearLayout inflatedLL,
      @NonNull LinearLayout linearLay, @NonNull RecyclerView recentlyReviewedRecyclerView,
      @NonNull ToolbarContent toolbar, @NonNull ToolTipLayout tooltipContainerEx) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.inflatedLL = inflatedLL;
    this.linearLay = linearLay;
    this.recentlyReviewedRecyclerView = recentlyReviewedRecyclerView;
    this.toolbar = toolbar;
    this.tooltipContainerEx = tooltipContainerEx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below does the
    // attaching, and root stays the view passed to bind.
    View root = inflater.inflate(R.layout.activity_recently_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentlyReviewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the missing view for the
    // error below.
    missingId: {
      // This layout's error view uses the id errorView, and only an element with exactly that id
      // satisfies the lookup.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.inflatedLL;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      // The root layout itself doubles as the linearLay view
      LinearLayout linearLay = (LinearLayout) rootView;

      id = R.id.recently_reviewed_recycler_view;
      RecyclerView recentlyReviewedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyReviewedRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      // linearLay and the root are passed as the same object, so the instance holds two references
      // to one view.
      return new ActivityRecentlyReviewDetailBinding((LinearLayout) rootView, errorView, inflatedLL,
          linearLay, recentlyReviewedRecyclerView, toolbar, tooltipContainerEx);
    }
    // A missing toolbar, for example, leaves id at R.id.toolbar, and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
