/*
 * Connects the views of the activity_coach_pointreward layout to typed public final fields, so
 * callers reach them without their own ID lookups. Both inflate overloads end in bind, which looks
 * up fourteen IDs in a fixed order and passes every found view to the private constructor. A
 * binding object therefore only exists when all fourteen views are present. The instance holds
 * nothing but these view references and does no work after construction, so it can be kept for as
 * long as the view tree lives.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityCoachPointrewardBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so this is the
   * same object callers pass in or get back from inflate.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ConstraintLayout constraintRewards;

  @NonNull
  public final TextViewBrandon okButton;

  @NonNull
  public final RelativeLayout pointsLayout;

  @NonNull
  public final CardView rewardsPointView;

  @NonNull
  public final TextViewBrandon spPointTextCoach;

  @NonNull
  public final AppCompatImageView starImgCoachmark;

  @NonNull
  public final TextViewBrandon startTextCoach;

  @NonNull
  public final TextViewBrandon textBeauty;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textReviewDesc;

  @NonNull
  public final TextViewBrandon textSoco;

  @NonNull
  public final View view1;

  private ActivityCoachPointrewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull ConstraintLayout constraint2,
      @NonNull ConstraintLayout constraintRewards, @NonNull TextViewBrandon okButton,
      @NonNull RelativeLayout pointsLayout, @NonNull CardView rewardsPointView,
      @NonNull TextViewBrandon spPointTextCoach, @NonNull AppCompatImageView starImgCoachmark,
      @NonNull TextViewBrandon startTextCoach, @NonNull TextViewBrandon textBeauty,
      @NonNull TextView textReview, @NonNull TextView textReviewDesc,
      @NonNull TextViewBrandon textSoco, @NonNull View view1) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.constraintRewards = constraintRewards;
    this.okButton = okButton;
    this.pointsLayout = pointsLayout;
    this.rewardsPointView = rewardsPointView;
    this.spPointTextCoach = spPointTextCoach;
    this.starImgCoachmark = starImgCoachmark;
    this.startTextCoach = startTextCoach;
    this.textBeauty = textBeauty;
    this.textReview = textReview;
    this.textReviewDesc = textReviewDesc;
    this.textSoco = textSoco;
    this.view1 = view1;
  }

  /**
   * Returns the exact view given to bind, so an activity can pass it to setContentView without
   * another lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The view gets no parent, so layout params declared on
   * its XML root are not resolved against any container.
   */
  @NonNull
  public static ActivityCoachPointrewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachPointrewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so the inflater uses parent only to build the root's
    // LayoutParams. Attaching is left to the next step, which keeps the returned root the inflated
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_coach_pointreward, parent, false);
    // When attachToParent is true, the root is added as the last child of parent. bind then runs
    // on the inflated root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout that contains all
   * fourteen IDs.
   */
  @NonNull
  public static ActivityCoachPointrewardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both ok_button and text_soco are missing, the
      // exception names ok_button because it is checked first.
      id = R.id.constraint_1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraint_2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.constraint_rewards;
      ConstraintLayout constraintRewards = ViewBindings.findChildViewById(rootView, id);
      if (constraintRewards == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextViewBrandon okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.points_layout;
      RelativeLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.rewards_point_view;
      CardView rewardsPointView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointView == null) {
        break missingId;
      }

      id = R.id.sp_point_text_coach;
      TextViewBrandon spPointTextCoach = ViewBindings.findChildViewById(rootView, id);
      if (spPointTextCoach == null) {
        break missingId;
      }

      id = R.id.star_img_coachmark;
      AppCompatImageView starImgCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (starImgCoachmark == null) {
        break missingId;
      }

      id = R.id.start_text_coach;
      TextViewBrandon startTextCoach = ViewBindings.findChildViewById(rootView, id);
      if (startTextCoach == null) {
        break missingId;
      }

      id = R.id.text_beauty;
      TextViewBrandon textBeauty = ViewBindings.findChildViewById(rootView, id);
      if (textBeauty == null) {
        break missingId;
      }

      id = R.id.text_review;
      TextView textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_review_desc;
      TextView textReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReviewDesc == null) {
        break missingId;
      }

      id = R.id.text_soco;
      TextViewBrandon textSoco = ViewBindings.findChildViewById(rootView, id);
      if (textSoco == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityCoachPointrewardBinding((RelativeLayout) rootView, constraint1, constraint2,
          constraintRewards, okButton, pointsLayout, rewardsPointView, spPointTextCoach,
          starImgCoachmark, startTextCoach, textBeauty, textReview, textReviewDesc, textSoco, view1);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so the caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
