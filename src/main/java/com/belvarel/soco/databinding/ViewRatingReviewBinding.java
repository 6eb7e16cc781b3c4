/*
 * Gives typed, non-null access to the seven children of the view_rating_review layout, whose root
 * is a ConstraintLayout. Both inflate methods finish in bind. bind resolves the children by ID in
 * a fixed order and passes them to the private constructor only if every one is present; otherwise
 * it throws, naming the first absent ID. barrier and centerGuide are ConstraintLayout helper
 * objects, and they are exposed in the same way as the visible views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewRatingReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingRecommend;

  @NonNull
  public final TextView tvRatingRepurchase;

  /**
   * Stores the views bind found without checking them; argument order must match the call at the
   * end of bind, because the three TextView parameters would still compile if swapped.
   */
  private ViewRatingReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline centerGuide, @NonNull LinearLayout linearRating,
      @NonNull RecyclerView rvRating, @NonNull TextView tvRatingAverage,
      @NonNull TextView tvRatingRecommend, @NonNull TextView tvRatingRepurchase) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.centerGuide = centerGuide;
    this.linearRating = linearRating;
    this.rvRating = rvRating;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingRecommend = tvRatingRecommend;
    this.tvRatingRepurchase = tvRatingRepurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so root is the layout root itself;
    // attaching afterwards keeps that true whatever attachToParent is.
    View root = inflater.inflate(R.layout.view_rating_review, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id holds the ID that failed. Example: barrier, centerGuide and linearRating
    // are found but rvRating is not, so id is R.id.rvRating, and the lookups after it never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.linearRating;
      LinearLayout linearRating = ViewBindings.findChildViewById(rootView, id);
      if (linearRating == null) {
        break missingId;
      }

      id = R.id.rvRating;
      RecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.tvRatingAverage;
      TextView tvRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAverage == null) {
        break missingId;
      }

      id = R.id.tvRatingRecommend;
      TextView tvRatingRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingRecommend == null) {
        break missingId;
      }

      id = R.id.tvRatingRepurchase;
      TextView tvRatingRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingRepurchase == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewRatingReviewBinding((ConstraintLayout) rootView, barrier, centerGuide,
          linearRating, rvRating, tvRatingAverage, tvRatingRecommend, tvRatingRepurchase);
    }
    // The numeric ID is turned into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
