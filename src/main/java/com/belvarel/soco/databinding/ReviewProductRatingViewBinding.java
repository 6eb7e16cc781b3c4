/*
 * Binds the review_product_rating_view layout to typed final fields on a binding whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which runs fourteen child lookups in a fixed
 * order and throws at the first missing one. One more field, reviewProductRatingCl, is not looked
 * up at all: it is the root itself, so it and rootView reference the same object. A binding holds
 * only view references and changes nothing in the hierarchy.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Public fields are final and set once by the private constructor, so they keep pointing at the
 * views found by bind.
 */
public final class ReviewProductRatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon addReviewBtn;

  @NonNull
  public final TextViewBrandon firstReviewerTv;

  @NonNull
  public final TextViewBrandon label;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView ratingGrid;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextViewBrandon recommendationText;

  @NonNull
  public final TextViewBrandon repurchaseText;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout reviewProductRatingCl;

  @NonNull
  public final AppCompatImageView reviewStarIv;

  @NonNull
  public final TextViewBrandon shareExperienceWriteReviewTv;

  @NonNull
  public final TextViewBrandon userRatingText;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorBottomOfAddReviewBtn;

  @NonNull
  public final View viewSeparatorBottomOfRecommended;

  /**
   * Private, so instances come only from bind, which has already rejected every missing child
   * before calling it.
   */
  private ReviewProductRatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon addReviewBtn, @NonNull TextViewBrandon firstReviewerTv,
      @NonNull TextViewBrandon label, @NonNull View line2, @NonNull RecyclerView ratingGrid,
      @NonNull LinearLayout ratingLayout, @NonNull TextViewBrandon recommendationText,
      @NonNull TextViewBrandon repurchaseText, @NonNull ConstraintLayout reviewProductRatingCl,
      @NonNull AppCompatImageView reviewStarIv,
      @NonNull TextViewBrandon shareExperienceWriteReviewTv,
      @NonNull TextViewBrandon userRatingText, @NonNull View viewSeparator,
      @NonNull View viewSeparatorBottomOfAddReviewBtn,
      @NonNull View viewSeparatorBottomOfRecommended) {
    this.rootView = rootView;
    this.addReviewBtn = addReviewBtn;
    this.firstReviewerTv = firstReviewerTv;
    this.label = label;
    this.line2 = line2;
    this.ratingGrid = ratingGrid;
    this.ratingLayout = ratingLayout;
    this.recommendationText = recommendationText;
    this.repurchaseText = repurchaseText;
    this.reviewProductRatingCl = reviewProductRatingCl;
    this.reviewStarIv = reviewStarIv;
    this.shareExperienceWriteReviewTv = shareExperienceWriteReviewTv;
    this.userRatingText = userRatingText;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorBottomOfAddReviewBtn = viewSeparatorBottomOfAddReviewBtn;
    this.viewSeparatorBottomOfRecommended = viewSeparatorBottomOfRecommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewProductRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // done by the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.review_product_rating_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing-view exception can leave the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ReviewProductRatingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed. For example, if label and line2 are both
    // absent, the error names label, and line2 is never searched.
    missingId: {
      id = R.id.addReviewBtn;
      TextViewBrandon addReviewBtn = ViewBindings.findChildViewById(rootView, R.id.addReviewBtn);
      if (addReviewBtn == null) {
        break missingId;
      }

      id = R.id.firstReviewerTv;
      TextViewBrandon firstReviewerTv = ViewBindings.findChildViewById(rootView, R.id.firstReviewerTv);
      if (firstReviewerTv == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewBrandon label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ratingGrid;
      RecyclerView ratingGrid = ViewBindings.findChildViewById(rootView, R.id.ratingGrid);
      if (ratingGrid == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, R.id.ratingLayout);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.recommendation_text;
      TextViewBrandon recommendationText = ViewBindings.findChildViewById(rootView, R.id.recommendation_text);
      if (recommendationText == null) {
        break missingId;
      }

      id = R.id.repurchase_text;
      TextViewBrandon repurchaseText = ViewBindings.findChildViewById(rootView, R.id.repurchase_text);
      if (repurchaseText == null) {
        break missingId;
      }

      // Taken by casting the root instead of searching, so it can never be reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout reviewProductRatingCl = (ConstraintLayout) rootView;

      id = R.id.review_star_iv;
      AppCompatImageView reviewStarIv = ViewBindings.findChildViewById(rootView, R.id.review_star_iv);
      if (reviewStarIv == null) {
        break missingId;
      }

      id = R.id.shareExperienceWriteReviewTv;
      TextViewBrandon shareExperienceWriteReviewTv = ViewBindings.findChildViewById(rootView, R.id.shareExperienceWriteReviewTv);
      if (shareExperienceWriteReviewTv == null) {
        break missingId;
      }

      id = R.id.user_rating_text;
      TextViewBrandon userRatingText = ViewBindings.findChildViewById(rootView, R.id.user_rating_text);
      if (userRatingText == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.viewSeparator);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparatorBottomOfAddReviewBtn;
      View viewSeparatorBottomOfAddReviewBtn = ViewBindings.findChildViewById(rootView, R.id.viewSeparatorBottomOfAddReviewBtn);
      if (viewSeparatorBottomOfAddReviewBtn == null) {
        break missingId;
      }

      id = R.id.viewSeparatorBottomOfRecommended;
      View viewSeparatorBottomOfRecommended = ViewBindings.findChildViewById(rootView, R.id.viewSeparatorBottomOfRecommended);
      if (viewSeparatorBottomOfRecommended == null) {
        break missingId;
      }

      // The same cast is repeated for the root field, so rootView and reviewProductRatingCl end up
      // as one object.
      return new ReviewProductRatingViewBinding((ConstraintLayout) rootView, addReviewBtn,
          firstReviewerTv, label, line2, ratingGrid, ratingLayout, recommendationText,
          repurchaseText, reviewProductRatingCl, reviewStarIv, shareExperienceWriteReviewTv,
          userRatingText, viewSeparator, viewSeparatorBottomOfAddReviewBtn,
          viewSeparatorBottomOfRecommended);
    }
    // Reached only through a break. The resource name makes the message readable instead of a bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
