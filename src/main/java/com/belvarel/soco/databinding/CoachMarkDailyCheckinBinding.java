/*
 * Gives typed access to the views of the coach_mark_daily_checkin layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind, which can
 * also be called directly on a view inflated elsewhere. bind looks up 12 descendants by id and
 * wraps five of them, the activity view and four dialog views, in nested binding objects. Every
 * reference is final and is set once in the private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Implements ViewBinding, so code that knows only the interface can still obtain the root view.
 */
public final class CoachMarkDailyCheckinBinding implements ViewBinding {
  /**
   * Stored after bind casts the inflated root to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton cardArrow;

  /**
   * A nested binding for the include with id coachDailyCheckinActivityView, giving typed access to
   * the views inside that include.
   */
  @NonNull
  public final DailyCheckinActivityViewBinding coachDailyCheckinActivityView;

  /**
   * Bound from the id coach_nestedScrollview_daily_check_in; the underscores of the id do not
   * appear in the field name.
   */
  @NonNull
  public final NestedScrollView coachNestedScrollviewDailyCheckIn;

  @NonNull
  public final CardView coachloginCheckInNowCardView;

  @NonNull
  public final TextView coachloginCheckInNowTv;

  /**
   * The four dialog-view fields follow one pattern: each id is found as a plain View and then
   * wrapped by its own binding class.
   */
  @NonNull
  public final DailyCheckinCoachmarkDialogView1Binding dailyCheckinCoachmarkDialogView1;

  @NonNull
  public final DailyCheckinCoachmarkDialogView2Binding dailyCheckinCoachmarkDialogView2;

  @NonNull
  public final DailyCheckinCoachmarkDialogView3Binding dailyCheckinCoachmarkDialogView3;

  @NonNull
  public final DailyCheckinCoachmarkDialogView4Binding dailyCheckinCoachmarkDialogView4;

  @NonNull
  public final CardView dailyCheckinCoachmarkDialogView4TncCardView;

  @NonNull
  public final FrameLayout dailyCheckinCoachmarkDialogViewFm;

  @NonNull
  public final RecyclerView dailyCheckinCoachmarkDialogViewRv;

  /**
   * Private, so the only way to obtain an instance is bind, which has located every argument
   * first.
   */
  private CoachMarkDailyCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton cardArrow,
      @NonNull DailyCheckinActivityViewBinding coachDailyCheckinActivityView,
      @NonNull NestedScrollView coachNestedScrollviewDailyCheckIn,
      @NonNull CardView coachloginCheckInNowCardView, @NonNull TextView coachloginCheckInNowTv,
      @NonNull DailyCheckinCoachmarkDialogView1Binding dailyCheckinCoachmarkDialogView1,
      @NonNull DailyCheckinCoachmarkDialogView2Binding dailyCheckinCoachmarkDialogView2,
      @NonNull DailyCheckinCoachmarkDialogView3Binding dailyCheckinCoachmarkDialogView3,
      @NonNull DailyCheckinCoachmarkDialogView4Binding dailyCheckinCoachmarkDialogView4,
      @NonNull CardView dailyCheckinCoachmarkDialogView4TncCardView,
      @NonNull FrameLayout dailyCheckinCoachmarkDialogViewFm,
      @NonNull RecyclerView dailyCheckinCoachmarkDialogViewRv) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.coachDailyCheckinActivityView = coachDailyCheckinActivityView;
    this.coachNestedScrollviewDailyCheckIn = coachNestedScrollviewDailyCheckIn;
    this.coachloginCheckInNowCardView = coachloginCheckInNowCardView;
    this.coachloginCheckInNowTv = coachloginCheckInNowTv;
    this.dailyCheckinCoachmarkDialogView1 = dailyCheckinCoachmarkDialogView1;
    this.dailyCheckinCoachmarkDialogView2 = dailyCheckinCoachmarkDialogView2;
    this.dailyCheckinCoachmarkDialogView3 = dailyCheckinCoachmarkDialogView3;
    this.dailyCheckinCoachmarkDialogView4 = dailyCheckinCoachmarkDialogView4;
    this.dailyCheckinCoachmarkDialogView4TncCardView = dailyCheckinCoachmarkDialogView4TncCardView;
    this.dailyCheckinCoachmarkDialogViewFm = dailyCheckinCoachmarkDialogViewFm;
    this.dailyCheckinCoachmarkDialogViewRv = dailyCheckinCoachmarkDialogViewRv;
  }

  /**
   * Returns the layout's own root, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the caller decides where getRoot() is added.
   */
  @NonNull
  public static CoachMarkDailyCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkDailyCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is non-null, which
    // bind needs in order to search the right subtree; parent still supplies layout params.
    View root = inflater.inflate(R.layout.coach_mark_daily_checkin, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException at the first id in lookup order that is absent, or with
   * ClassCastException when a found view or the root has a different class.
   */
  @NonNull
  public static CoachMarkDailyCheckinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break jumps straight to the resource-name lookup below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.cardArrow;
      // The result is null when no view below rootView has this id; the assignment casts it to the
      // declared type.
      AppCompatImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.coachDailyCheckinActivityView;
      View coachDailyCheckinActivityView = ViewBindings.findChildViewById(rootView, id);
      if (coachDailyCheckinActivityView == null) {
        break missingId;
      }
      // Called only after the null check above; an exception raised inside the nested bind leaves
      // this method unchanged.
      DailyCheckinActivityViewBinding binding_coachDailyCheckinActivityView = DailyCheckinActivityViewBinding.bind(coachDailyCheckinActivityView);

      id = R.id.coach_nestedScrollview_daily_check_in;
      NestedScrollView coachNestedScrollviewDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (coachNestedScrollviewDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.coachloginCheckInNowCardView;
      CardView coachloginCheckInNowCardView = ViewBindings.findChildViewById(rootView, id);
      if (coachloginCheckInNowCardView == null) {
        break missingId;
      }

      id = R.id.coachloginCheckInNowTv;
      TextView coachloginCheckInNowTv = ViewBindings.findChildViewById(rootView, id);
      if (coachloginCheckInNowTv == null) {
        break missingId;
      }

      id = R.id.dailyCheckinCoachmarkDialogView1;
      View dailyCheckinCoachmarkDialogView1 = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCoachmarkDialogView1 == null) {
        break missingId;
      }
      DailyCheckinCoachmarkDialogView1Binding binding_dailyCheckinCoachmarkDialogView1 = DailyCheckinCoachmarkDialogView1Binding.bind(dailyCheckinCoachmarkDialogView1);

      id = R.id.dailyCheckinCoachmarkDialogView2;
      View dailyCheckinCoachmarkDialogView2 = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCoachmarkDialogView2 == null) {
        break missingId;
      }
      DailyCheckinCoachmarkDialogView2Binding binding_dailyCheckinCoachmarkDialogView2 = DailyCheckinCoachmarkDialogView2Binding.bind(dailyCheckinCoachmarkDialogView2);

      id = R.id.dailyCheckinCoachmarkDialogView3;
      View dailyCheckinCoachmarkDialogView3 = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCoachmarkDialogView3 == null) {
        break missingId;
      }
      DailyCheckinCoachmarkDialogView3Binding binding_dailyCheckinCoachmarkDialogView3 = DailyCheckinCoachmarkDialogView3Binding.bind(dailyCheckinCoachmarkDialogView3);

      id = R.id.dailyCheckinCoachmarkDialogView4;
      View dailyCheckinCoachmarkDialogView4 = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCoachmarkDialogView4 == null) {
        break missingId;
      }
      DailyCheckinCoachmarkDialogView4Binding binding_dailyCheckinCoachmarkDialogView4 = DailyCheckinCoachmarkDialogView4Binding.bind(dailyCheckinCoachmarkDialogView4);

      id = R.id.dailyCheckinCoachmarkDialogView4TncCardView;
      CardView dailyCheckinCoachmarkDialogView4TncCardView = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCoachmarkDialogView4TncCardView == null) {
        break missingId;
      }

      id = R.id.dailyCheckinCoachmarkDialogViewFm;
      FrameLayout dailyCheckinCoachmarkDialogViewFm = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCoachmarkDialogViewFm == null) {
        break missingId;
      }

      id = R.id.dailyCheckinCoachmarkDialogViewRv;
      // Last lookup; once it succeeds every local is non-null and the constructor call below
      // cannot receive a missing view.
      RecyclerView dailyCheckinCoachmarkDialogViewRv = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCoachmarkDialogViewRv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the cast to LinearLayout fails
      // if the layout root is changed to another type without updating this class.
      return new CoachMarkDailyCheckinBinding((LinearLayout) rootView, cardArrow,
          binding_coachDailyCheckinActivityView, coachNestedScrollviewDailyCheckIn,
          coachloginCheckInNowCardView, coachloginCheckInNowTv,
          binding_dailyCheckinCoachmarkDialogView1, binding_dailyCheckinCoachmarkDialogView2,
          binding_dailyCheckinCoachmarkDialogView3, binding_dailyCheckinCoachmarkDialogView4,
          dailyCheckinCoachmarkDialogView4TncCardView, dailyCheckinCoachmarkDialogViewFm,
          dailyCheckinCoachmarkDialogViewRv);
    }
    // getResourceName gives package:type/entry, so a missing dailyCheckinCoachmarkDialogViewRv
    // produces a message ending in id/dailyCheckinCoachmarkDialogViewRv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per call, so several missing views surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
