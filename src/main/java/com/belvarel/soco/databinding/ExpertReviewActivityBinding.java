/*
 * Holds typed references to the expert review screen's views. Either inflate method loads the
 * expert_review_activity layout and passes its root to bind. bind looks up each required child by
 * ID and returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID. The root LinearLayout is both the value of
 * getRoot and the public root field.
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

public final class ExpertReviewActivityBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ErrorView errorView;

  @NonNull public final RecyclerView expertReviewedRootTitle;

  @NonNull public final LinearLayout root;

  @NonNull public final ToolbarContent toolBarExpert;

  private ExpertReviewActivityBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull RecyclerView expertReviewedRootTitle, @NonNull LinearLayout root,
      @NonNull ToolbarContent toolBarExpert) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.expertReviewedRootTitle = expertReviewedRootTitle;
    this.root = root;
    this.toolBarExpert = toolBarExpert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertReviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // parameters. Attaching is done separately below, so the inflated view, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.expert_review_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertReviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the failing ID.
    // The code after the block can therefore name the exact missing view; the success path returns
    // from inside the block.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expertReviewedRootTitle;
      RecyclerView expertReviewedRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertReviewedRootTitle == null) {
        break missingId;
      }

      // This field is the root itself, obtained by a cast rather than a lookup, so it can never be
      // missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolBarExpert;
      ToolbarContent toolBarExpert = ViewBindings.findChildViewById(rootView, id);
      if (toolBarExpert == null) {
        break missingId;
      }

      return new ExpertReviewActivityBinding((LinearLayout) rootView, errorView,
          expertReviewedRootTitle, root, toolBarExpert);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
