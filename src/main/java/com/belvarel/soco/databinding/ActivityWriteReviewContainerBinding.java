/*
 * Holds typed references to the views of the write-review container layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up seven child views by id in a fixed
 * order. bind builds the object only when every view is found; otherwise it throws with the
 * resource name of the first missing id. All fields are final, so each instance stays tied to one
 * inflated tree, and getRoot returns the ConstraintLayout that callers display.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityWriteReviewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressReview;

  @NonNull
  public final ToolbarContent toolbarWriteReview;

  @NonNull
  public final TextViewBrandon totalCount;

  @NonNull
  public final View viewCoachMark;

  private ActivityWriteReviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressReview,
      @NonNull ToolbarContent toolbarWriteReview, @NonNull TextViewBrandon totalCount,
      @NonNull View viewCoachMark) {
    this.rootView = rootView;
    this.container = container;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.progressReview = progressReview;
    this.toolbarWriteReview = toolbarWriteReview;
    this.totalCount = totalCount;
    this.viewCoachMark = viewCoachMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes are ignored and the view comes back
    // detached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, while returning the
    // inflated root rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_write_review_container, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReviewContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if error_view is absent, the search stops there and progress_bar and the later
    // ids are never checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_review;
      LinearLayout progressReview = ViewBindings.findChildViewById(rootView, id);
      if (progressReview == null) {
        break missingId;
      }

      id = R.id.toolbar_write_review;
      ToolbarContent toolbarWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWriteReview == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextViewBrandon totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.view_coach_mark;
      View viewCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachMark == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWriteReviewContainerBinding((ConstraintLayout) rootView, container,
          errorView, progressBar, progressReview, toolbarWriteReview, totalCount, viewCoachMark);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
