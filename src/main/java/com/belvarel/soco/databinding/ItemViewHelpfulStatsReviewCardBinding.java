/*
 * Binds the item_view_helpful_stats_review_card layout to typed fields: inflate builds the view
 * tree, and bind finds the two image views inside it and wraps them with the root. Both inflate
 * overloads end in bind, so every instance holds non-null views found under one root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemViewHelpfulStatsReviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView helpfulIcon;

  @NonNull
  public final AppCompatImageView userAvatar;

  /**
   * Private so that instances only come from bind, after both child lookups have succeeded.
   */
  private ItemViewHelpfulStatsReviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView helpfulIcon, @NonNull AppCompatImageView userAvatar) {
    this.rootView = rootView;
    this.helpfulIcon = helpfulIcon;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHelpfulStatsReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHelpfulStatsReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view; the add, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_view_helpful_stats_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHelpfulStatsReviewCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.helpfulIcon;
      AppCompatImageView helpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfulIcon == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast runs only once both views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemViewHelpfulStatsReviewCardBinding((ConstraintLayout) rootView, helpfulIcon,
          userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
