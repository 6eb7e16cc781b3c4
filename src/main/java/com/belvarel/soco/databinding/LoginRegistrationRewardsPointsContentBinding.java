/*
 * Binds the login_registration_rewards_points_content layout, whose root must be a
 * ConstraintLayout, to sixteen required child views. inflate creates the tree and forwards it to
 * bind, which resolves every id in a fixed sequence. bind constructs the binding only when all
 * sixteen are present; otherwise it throws, naming the first id not found. Every child, including
 * the nested constraintRewards layout and the plain viewLine, is exposed as a public final field
 * that callers read directly.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LoginRegistrationRewardsPointsContentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the view to add to a hierarchy when the binding
   * is inflated without a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRewards;

  @NonNull
  public final ImageView imageSoco;

  @NonNull
  public final ImageView imageSocoStr;

  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final LinearLayout loginRegistartionView;

  @NonNull
  public final LinearLayout loginRegistartionViewVN;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView loginTvVN;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView registerTvVN;

  @NonNull
  public final CardView rewardsPointView;

  @NonNull
  public final TextViewBrandon spPointText;

  @NonNull
  public final ImageView starImg;

  @NonNull
  public final TextViewBrandon textYouAre;

  @NonNull
  public final TextViewBrandon textYouHave;

  /**
   * Typed as plain View, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private LoginRegistrationRewardsPointsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRewards, @NonNull ImageView imageSoco,
      @NonNull ImageView imageSocoStr, @NonNull ImageView ivBenefit,
      @NonNull LinearLayout loginRegistartionView,
      @NonNull LinearLayout loginRegistartionViewVN, @NonNull TextView loginTv,
      @NonNull TextView loginTvVN, @NonNull TextView registerTv, @NonNull TextView registerTvVN,
      @NonNull CardView rewardsPointView, @NonNull TextViewBrandon spPointText,
      @NonNull ImageView starImg, @NonNull TextViewBrandon textYouAre,
      @NonNull TextViewBrandon textYouHave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.constraintRewards = constraintRewards;
    this.imageSoco = imageSoco;
    this.imageSocoStr = imageSocoStr;
    this.ivBenefit = ivBenefit;
    this.loginRegistartionView = loginRegistartionView;
    this.loginRegistartionViewVN = loginRegistartionViewVN;
    this.loginTv = loginTv;
    this.loginTvVN = loginTvVN;
    this.registerTv = registerTv;
    this.registerTvVN = registerTvVN;
    this.rewardsPointView = rewardsPointView;
    this.spPointText = spPointText;
    this.starImg = starImg;
    this.textYouAre = textYouAre;
    this.textYouHave = textYouHave;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegistrationRewardsPointsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegistrationRewardsPointsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the view is added at most once, by the explicit addView
    // below. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.login_registration_rewards_points_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegistrationRewardsPointsContentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the throw; reaching the
    // return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.constraint_rewards;
      ConstraintLayout constraintRewards = ViewBindings.findChildViewById(rootView, id);
      if (constraintRewards == null) {
        break missingId;
      }

      id = R.id.image_soco;
      ImageView imageSoco = ViewBindings.findChildViewById(rootView, id);
      if (imageSoco == null) {
        break missingId;
      }

      id = R.id.image_soco_str;
      ImageView imageSocoStr = ViewBindings.findChildViewById(rootView, id);
      if (imageSocoStr == null) {
        break missingId;
      }

      id = R.id.iv_benefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.login_registartion_view;
      LinearLayout loginRegistartionView = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistartionView == null) {
        break missingId;
      }

      // The ids with and without the VN suffix are separate resources, each looked up on its own,
      // so the layout must contain both login_registartion_view and login_registartion_view_VN.
      id = R.id.login_registartion_view_VN;
      LinearLayout loginRegistartionViewVN = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistartionViewVN == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.login_tv_VN;
      TextView loginTvVN = ViewBindings.findChildViewById(rootView, id);
      if (loginTvVN == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.register_tv_VN;
      TextView registerTvVN = ViewBindings.findChildViewById(rootView, id);
      if (registerTvVN == null) {
        break missingId;
      }

      id = R.id.rewards_point_view;
      // A rewards_point_view that is not a CardView throws ClassCastException at this assignment
      // instead of being reported as missing.
      CardView rewardsPointView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointView == null) {
        break missingId;
      }

      id = R.id.sp_point_text;
      TextViewBrandon spPointText = ViewBindings.findChildViewById(rootView, id);
      if (spPointText == null) {
        break missingId;
      }

      id = R.id.star_img;
      ImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.text_you_are;
      TextViewBrandon textYouAre = ViewBindings.findChildViewById(rootView, id);
      if (textYouAre == null) {
        break missingId;
      }

      id = R.id.text_you_have;
      TextViewBrandon textYouHave = ViewBindings.findChildViewById(rootView, id);
      if (textYouHave == null) {
        break missingId;
      }

      // This is the last lookup. For example, a layout lacking only view_line passes fifteen
      // checks and then throws with the name for R.id.view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only after all children have resolved, so a root that is not a
      // ConstraintLayout shows up as a ClassCastException here, not as a missing-id error.
      return new LoginRegistrationRewardsPointsContentBinding((ConstraintLayout) rootView,
          constraintRewards, imageSoco, imageSocoStr, ivBenefit, loginRegistartionView,
          loginRegistartionViewVN, loginTv, loginTvVN, registerTv, registerTvVN, rewardsPointView,
          spPointText, starImg, textYouAre, textYouHave, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
