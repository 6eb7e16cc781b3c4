/*
 * Holds typed references to the views of the greate_mission_activity_1 layout so callers can reach
 * them without repeated id lookups. Either inflate method builds the view tree from that layout
 * and passes its root to bind. bind finds every required child by id, wraps the two included
 * sub-layouts in their own bindings, and stores everything in final fields through the private
 * constructor. The root must be a RelativeLayout and every listed id must exist under it;
 * otherwise bind throws rather than returning a partial binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.BigRewardsAwaitView;
import com.belvarel.soco.view.BigRewardsAwaitVoucherView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.GreatMissionLoginRegistrationView;
import com.belvarel.soco.view.GreateMissionheaderView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance is returned.
 */
public final class GreateMissionActivity1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as relativeLL.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bigAwaitViewLL;

  @NonNull
  public final BigRewardsAwaitView bigRewardAwaitView;

  @NonNull
  public final BigRewardsAwaitVoucherView bigRewardsAwaitVoucherView;

  /**
   * A nested binding for the included coach mark layout, not a plain view; its own fields reach
   * the views inside that include.
   */
  @NonNull
  public final CoachMarkGreatMissionBinding coachMarkGreatMission;

  @NonNull
  public final AppCompatImageView dottedView;

  @NonNull
  public final AppCompatImageView dottedView1;

  @NonNull
  public final ErrorView errorView;

  /**
   * Also a nested binding, built from the included view found under this field's id.
   */
  @NonNull
  public final GreatMissionFindYourVoucherBinding greatMissionFindYourVoucher;

  @NonNull
  public final GreatMissionLoginRegistrationView greatMissionLoginRegistrationView;

  @NonNull
  public final RecyclerView greatMissionRV;

  @NonNull
  public final GreateMissionheaderView greateMissionheaderView;

  @NonNull
  public final TextView missionCompletedTv;

  @NonNull
  public final TextView missionDate;

  @NonNull
  public final TextView missionTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLL;

  @NonNull
  public final FrameLayout socoPointsBottomCardView;

  @NonNull
  public final TextView socoPointsEarnedTv;

  @NonNull
  public final View socopointsViewgradient;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final FrameLayout toolbarContentFM;

  @NonNull
  public final View toolbarViewgradient;

  private GreateMissionActivity1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bigAwaitViewLL, @NonNull BigRewardsAwaitView bigRewardAwaitView,
      @NonNull BigRewardsAwaitVoucherView bigRewardsAwaitVoucherView,
      @NonNull CoachMarkGreatMissionBinding coachMarkGreatMission,
      @NonNull AppCompatImageView dottedView, @NonNull AppCompatImageView dottedView1,
      @NonNull ErrorView errorView,
      @NonNull GreatMissionFindYourVoucherBinding greatMissionFindYourVoucher,
      @NonNull GreatMissionLoginRegistrationView greatMissionLoginRegistrationView,
      @NonNull RecyclerView greatMissionRV, @NonNull GreateMissionheaderView greateMissionheaderView,
      @NonNull TextView missionCompletedTv, @NonNull TextView missionDate,
      @NonNull TextView missionTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeLL, @NonNull FrameLayout socoPointsBottomCardView,
      @NonNull TextView socoPointsEarnedTv, @NonNull View socopointsViewgradient,
      @NonNull ToolbarContent toolbar, @NonNull FrameLayout toolbarContentFM,
      @NonNull View toolbarViewgradient) {
    this.rootView = rootView;
    this.bigAwaitViewLL = bigAwaitViewLL;
    this.bigRewardAwaitView = bigRewardAwaitView;
    this.bigRewardsAwaitVoucherView = bigRewardsAwaitVoucherView;
    this.coachMarkGreatMission = coachMarkGreatMission;
    this.dottedView = dottedView;
    this.dottedView1 = dottedView1;
    this.errorView = errorView;
    this.greatMissionFindYourVoucher = greatMissionFindYourVoucher;
    this.greatMissionLoginRegistrationView = greatMissionLoginRegistrationView;
    this.greatMissionRV = greatMissionRV;
    this.greateMissionheaderView = greateMissionheaderView;
    this.missionCompletedTv = missionCompletedTv;
    this.missionDate = missionDate;
    this.missionTv = missionTv;
    this.nestedScrollView = nestedScrollView;
    this.relativeLL = relativeLL;
    this.socoPointsBottomCardView = socoPointsBottomCardView;
    this.socoPointsEarnedTv = socoPointsEarnedTv;
    this.socopointsViewgradient = socopointsViewgradient;
    this.toolbar = toolbar;
    this.toolbarContentFM = toolbarContentFM;
    this.toolbarViewgradient = toolbarViewgradient;
  }

  /**
   * Returns the top RelativeLayout that contains every view referenced by the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the result is left unattached for the caller to place.
   */
  @NonNull
  public static GreateMissionActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static GreateMissionActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams for the root that
    // match the parent's type, and leaves the add to the next step.
    View root = inflater.inflate(R.layout.greate_mission_activity_1, parent, false);
    // Adding by hand keeps the returned view the layout's own root; inflating with attach set to
    // true would return the parent instead, which bind cannot use.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; rootView must be a RelativeLayout or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static GreateMissionActivity1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break carries the id that failed. Checks
    // run in field order and only the first failure is reported: if dottedView and errorView are
    // both absent, id holds R.id.dottedView at the break and errorView is never searched.
    missingId: {
      id = R.id.bigAwaitViewLL;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which each null test catches.
      LinearLayout bigAwaitViewLL = ViewBindings.findChildViewById(rootView, id);
      if (bigAwaitViewLL == null) {
        break missingId;
      }

      id = R.id.bigRewardAwaitView;
      BigRewardsAwaitView bigRewardAwaitView = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardAwaitView == null) {
        break missingId;
      }

      id = R.id.bigRewardsAwaitVoucherView;
      BigRewardsAwaitVoucherView bigRewardsAwaitVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardsAwaitVoucherView == null) {
        break missingId;
      }

      id = R.id.coach_mark_great_mission;
      View coachMarkGreatMission = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkGreatMission == null) {
        break missingId;
      }
      // The included layout's binding is built at once from the found view; if a required view
      // inside it is absent, that inner bind throws with the inner id before any later outer check
      // runs.
      CoachMarkGreatMissionBinding binding_coachMarkGreatMission = CoachMarkGreatMissionBinding.bind(coachMarkGreatMission);

      id = R.id.dottedView;
      AppCompatImageView dottedView = ViewBindings.findChildViewById(rootView, id);
      if (dottedView == null) {
        break missingId;
      }

      id = R.id.dottedView1;
      AppCompatImageView dottedView1 = ViewBindings.findChildViewById(rootView, id);
      if (dottedView1 == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.greatMissionFindYourVoucher;
      View greatMissionFindYourVoucher = ViewBindings.findChildViewById(rootView, id);
      if (greatMissionFindYourVoucher == null) {
        break missingId;
      }
      GreatMissionFindYourVoucherBinding binding_greatMissionFindYourVoucher = GreatMissionFindYourVoucherBinding.bind(greatMissionFindYourVoucher);

      id = R.id.great_mission_login_registration_view;
      GreatMissionLoginRegistrationView greatMissionLoginRegistrationView = ViewBindings.findChildViewById(rootView, id);
      if (greatMissionLoginRegistrationView == null) {
        break missingId;
      }

      id = R.id.greatMissionRV;
      RecyclerView greatMissionRV = ViewBindings.findChildViewById(rootView, id);
      if (greatMissionRV == null) {
        break missingId;
      }

      id = R.id.greateMissionheaderView;
      GreateMissionheaderView greateMissionheaderView = ViewBindings.findChildViewById(rootView, id);
      if (greateMissionheaderView == null) {
        break missingId;
      }

      id = R.id.missionCompletedTv;
      TextView missionCompletedTv = ViewBindings.findChildViewById(rootView, id);
      if (missionCompletedTv == null) {
        break missingId;
      }

      id = R.id.mission_date;
      TextView missionDate = ViewBindings.findChildViewById(rootView, id);
      if (missionDate == null) {
        break missingId;
      }

      id = R.id.missionTv;
      TextView missionTv = ViewBindings.findChildViewById(rootView, id);
      if (missionTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast rather than searched because the child lookup never matches the root view
      // itself.
      RelativeLayout relativeLL = (RelativeLayout) rootView;

      id = R.id.socoPointsBottomCardView;
      FrameLayout socoPointsBottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsBottomCardView == null) {
        break missingId;
      }

      id = R.id.socoPointsEarnedTv;
      TextView socoPointsEarnedTv = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsEarnedTv == null) {
        break missingId;
      }

      id = R.id.socopoints_viewgradient;
      View socopointsViewgradient = ViewBindings.findChildViewById(rootView, id);
      if (socopointsViewgradient == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_contentFM;
      FrameLayout toolbarContentFM = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentFM == null) {
        break missingId;
      }

      id = R.id.toolbar_viewgradient;
      View toolbarViewgradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewgradient == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and relativeLL end up as one object.
      return new GreateMissionActivity1Binding((RelativeLayout) rootView, bigAwaitViewLL,
          bigRewardAwaitView, bigRewardsAwaitVoucherView, binding_coachMarkGreatMission, dottedView,
          dottedView1, errorView, binding_greatMissionFindYourVoucher, greatMissionLoginRegistrationView,
          greatMissionRV, greateMissionheaderView, missionCompletedTv, missionDate, missionTv,
          nestedScrollView, relativeLL, socoPointsBottomCardView, socoPointsEarnedTv,
          socopointsViewgradient, toolbar, toolbarContentFM, toolbarViewgradient);
    }
    // Reached only through a break. The label and this local can both be named missingId because
    // Java keeps labels and variables apart. getResourceName turns the numeric id into a readable
    // name of the form package:id/entry, such as one ending in id/mission_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
