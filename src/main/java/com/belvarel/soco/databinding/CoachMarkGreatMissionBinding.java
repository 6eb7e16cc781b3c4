/*
 * Binds the coach_mark_great_mission layout to final, typed fields: eleven child views plus four
 * nested bindings for the included tour views. Both inflate methods end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind looks up each required id in a fixed
 * order and either returns an instance with every field set or throws, so no field of an instance
 * is ever null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.BigRewardsAwaitView;
import com.belvarel.soco.view.GreatMissionDailyCheckInView;
import com.belvarel.soco.view.GreateMissionheaderView;

public final class CoachMarkGreatMissionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bigAwaitViewLL;

  @NonNull
  public final BigRewardsAwaitView bigRewardAwaitView;

  @NonNull
  public final AppCompatImageButton cardArrow;

  @NonNull
  public final CardView cardViewTnc;

  @NonNull
  public final GreatMissionDailyCheckInView coachGreatMissionDailyCheckInView;

  @NonNull
  public final TextView coachMarkMissionDate;

  @NonNull
  public final NestedScrollView coachNestedScrollview;

  @NonNull
  public final AppCompatImageView dottedView;

  /**
   * These four fields hold bindings rather than views; each one wraps the included view that bind
   * found, which is reachable through its getRoot().
   */
  @NonNull
  public final GreatMissionTourView1Binding greatMissionTourView1;

  @NonNull
  public final GreatMissionTourView2Binding greatMissionTourView2;

  @NonNull
  public final GreatMissionTourView3Binding greatMissionTourView3;

  @NonNull
  public final GreatMissionTourView4Binding greatMissionTourView4;

  @NonNull
  public final GreateMissionheaderView greateMissionheaderView;

  @NonNull
  public final CardView missionDateCardView;

  @NonNull
  public final TextView missionTv;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private CoachMarkGreatMissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bigAwaitViewLL, @NonNull BigRewardsAwaitView bigRewardAwaitView,
      @NonNull AppCompatImageButton cardArrow, @NonNull CardView cardViewTnc,
      @NonNull GreatMissionDailyCheckInView coachGreatMissionDailyCheckInView,
      @NonNull TextView coachMarkMissionDate, @NonNull NestedScrollView coachNestedScrollview,
      @NonNull AppCompatImageView dottedView,
      @NonNull GreatMissionTourView1Binding greatMissionTourView1,
      @NonNull GreatMissionTourView2Binding greatMissionTourView2,
      @NonNull GreatMissionTourView3Binding greatMissionTourView3,
      @NonNull GreatMissionTourView4Binding greatMissionTourView4,
      @NonNull GreateMissionheaderView greateMissionheaderView,
      @NonNull CardView missionDateCardView, @NonNull TextView missionTv) {
    this.rootView = rootView;
    this.bigAwaitViewLL = bigAwaitViewLL;
    this.bigRewardAwaitView = bigRewardAwaitView;
    this.cardArrow = cardArrow;
    this.cardViewTnc = cardViewTnc;
    this.coachGreatMissionDailyCheckInView = coachGreatMissionDailyCheckInView;
    this.coachMarkMissionDate = coachMarkMissionDate;
    this.coachNestedScrollview = coachNestedScrollview;
    this.dottedView = dottedView;
    this.greatMissionTourView1 = greatMissionTourView1;
    this.greatMissionTourView2 = greatMissionTourView2;
    this.greatMissionTourView3 = greatMissionTourView3;
    this.greatMissionTourView4 = greatMissionTourView4;
    this.greateMissionheaderView = greateMissionheaderView;
    this.missionDateCardView = missionDateCardView;
    this.missionTv = missionTv;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkGreatMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkGreatMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, even when attachToParent is true. parent
    // therefore only supplies layout parameters, and the return value is the inflated root rather
    // than parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.coach_mark_great_mission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMarkGreatMissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump to the error path with break while id still
    // names the failed lookup. Success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.bigAwaitView_LL;
      // The result type is inferred from the variable. If a view exists under this id but has a
      // different class, the assignment throws ClassCastException instead of yielding null.
      LinearLayout bigAwaitViewLL = ViewBindings.findChildViewById(rootView, id);
      if (bigAwaitViewLL == null) {
        break missingId;
      }

      id = R.id.big_reward_await_view;
      BigRewardsAwaitView bigRewardAwaitView = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardAwaitView == null) {
        break missingId;
      }

      id = R.id.card_arrow;
      AppCompatImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.cardViewTnc;
      CardView cardViewTnc = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTnc == null) {
        break missingId;
      }

      id = R.id.coach_great_mission_daily_check_in_view;
      GreatMissionDailyCheckInView coachGreatMissionDailyCheckInView = ViewBindings.findChildViewById(rootView, id);
      if (coachGreatMissionDailyCheckInView == null) {
        break missingId;
      }

      id = R.id.coach_mark_mission_date;
      TextView coachMarkMissionDate = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkMissionDate == null) {
        break missingId;
      }

      id = R.id.coach_nested_scrollview;
      NestedScrollView coachNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (coachNestedScrollview == null) {
        break missingId;
      }

      id = R.id.dottedView;
      AppCompatImageView dottedView = ViewBindings.findChildViewById(rootView, id);
      if (dottedView == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View and then wrapped by their own binding's bind.
      // No exception is caught here, so any failure inside that call leaves this method unchanged.
      id = R.id.greatMissionTourView1;
      View greatMissionTourView1 = ViewBindings.findChildViewById(rootView, id);
      if (greatMissionTourView1 == null) {
        break missingId;
      }
      GreatMissionTourView1Binding binding_greatMissionTourView1 = GreatMissionTourView1Binding.bind(greatMissionTourView1);

      id = R.id.greatMissionTourView2;
      View greatMissionTourView2 = ViewBindings.findChildViewById(rootView, id);
      if (greatMissionTourView2 == null) {
        break missingId;
      }
      GreatMissionTourView2Binding binding_greatMissionTourView2 = GreatMissionTourView2Binding.bind(greatMissionTourView2);

      id = R.id.greatMissionTourView3;
      View greatMissionTourView3 = ViewBindings.findChildViewById(rootView, id);
      if (greatMissionTourView3 == null) {
        break missingId;
      }
      GreatMissionTourView3Binding binding_greatMissionTourView3 = GreatMissionTourView3Binding.bind(greatMissionTourView3);

      id = R.id.greatMissionTourView4;
      View greatMissionTourView4 = ViewBindings.findChildViewById(rootView, id);
      if (greatMissionTourView4 == null) {
        break missingId;
      }
      GreatMissionTourView4Binding binding_greatMissionTourView4 = GreatMissionTourView4Binding.bind(greatMissionTourView4);

      id = R.id.greateMissionheaderView;
      GreateMissionheaderView greateMissionheaderView = ViewBindings.findChildViewById(rootView, id);
      if (greateMissionheaderView == null) {
        break missingId;
      }

      id = R.id.mission_date_card_view;
      CardView missionDateCardView = ViewBindings.findChildViewById(rootView, id);
      if (missionDateCardView == null) {
        break missingId;
      }

      id = R.id.missionTv;
      TextView missionTv = ViewBindings.findChildViewById(rootView, id);
      if (missionTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout's root to be
      // a LinearLayout; any other root type throws ClassCastException here.
      return new CoachMarkGreatMissionBinding((LinearLayout) rootView, bigAwaitViewLL,
          bigRewardAwaitView, cardArrow, cardViewTnc, coachGreatMissionDailyCheckInView,
          coachMarkMissionDate, coachNestedScrollview, dottedView, binding_greatMissionTourView1,
          binding_greatMissionTourView2, binding_greatMissionTourView3, binding_greatMissionTourView4,
          greateMissionheaderView, missionDateCardView, missionTv);
    }
    // Example: if card_arrow is absent, id still holds R.id.card_arrow when the break lands here,
    // so the message ends with that id's full package:type/entry name. Later ids such as missionTv
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order above is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
