/*
 * Holds typed references into the daily check-in screen layout: a ConstraintLayout root and
 * seventeen child views, so callers read fields instead of looking views up. Both inflate
 * overloads build the view tree from daily_checkin_activity_view and pass it to bind. bind can
 * also be called on its own for a tree inflated elsewhere. bind looks up each required child by id
 * in a fixed order and builds the object only when all of them are found, so a returned binding
 * never has a null field. All fields are final and set once in the private constructor, and
 * getRoot hands back the root for setContentView or for adding to a container.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DailyCheckinActivityViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every child field below was found by searching beneath this same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is guaranteed non-null after construction, because bind throws before the
   * constructor runs if any lookup returns null.
   */
  @NonNull
  public final AppCompatImageView bigRewardIcon;

  @NonNull
  public final TextView bigRewardsDescriptionTv;

  @NonNull
  public final TextView bigRewardsMenantimuTv;

  @NonNull
  public final AppCompatImageButton cardArrow;

  @NonNull
  public final TextView dailyCheckInDateTv;

  @NonNull
  public final ProgressBar dailyCheckInprogressBar;

  @NonNull
  public final RecyclerView dailyCheckinCalenderRv;

  @NonNull
  public final AppCompatImageView dailyCheckinSpBox;

  @NonNull
  public final TextView lihatSemuaText;

  @NonNull
  public final CardView loginCheckInNowCardView;

  @NonNull
  public final TextView loginCheckInNowTv;

  /**
   * The field name differs from its id: this LinearLayout is bound from login_register_ll, so
   * search the layout by that id.
   */
  @NonNull
  public final LinearLayout loginRegistartionViewLl;

  @NonNull
  public final TextView loginRegisterTv;

  @NonNull
  public final TextView rewardsDescTv;

  /**
   * Despite the Ll suffix this is a RelativeLayout bound from sp_rewards_rl; the lookup result is
   * cast on assignment, so changing the tag in the layout without changing this type fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout socoPointsLl;

  @NonNull
  public final TextView socoPointsTv;

  @NonNull
  public final CardView tncCardView;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor stores references without further checks.
   */
  private DailyCheckinActivityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bigRewardIcon, @NonNull TextView bigRewardsDescriptionTv,
      @NonNull TextView bigRewardsMenantimuTv, @NonNull AppCompatImageButton cardArrow,
      @NonNull TextView dailyCheckInDateTv, @NonNull ProgressBar dailyCheckInprogressBar,
      @NonNull RecyclerView dailyCheckinCalenderRv, @NonNull AppCompatImageView dailyCheckinSpBox,
      @NonNull TextView lihatSemuaText, @NonNull CardView loginCheckInNowCardView,
      @NonNull TextView loginCheckInNowTv, @NonNull LinearLayout loginRegistartionViewLl,
      @NonNull TextView loginRegisterTv, @NonNull TextView rewardsDescTv,
      @NonNull RelativeLayout socoPointsLl, @NonNull TextView socoPointsTv,
      @NonNull CardView tncCardView) {
    this.rootView = rootView;
    this.bigRewardIcon = bigRewardIcon;
    this.bigRewardsDescriptionTv = bigRewardsDescriptionTv;
    this.bigRewardsMenantimuTv = bigRewardsMenantimuTv;
    this.cardArrow = cardArrow;
    this.dailyCheckInDateTv = dailyCheckInDateTv;
    this.dailyCheckInprogressBar = dailyCheckInprogressBar;
    this.dailyCheckinCalenderRv = dailyCheckinCalenderRv;
    this.dailyCheckinSpBox = dailyCheckinSpBox;
    this.lihatSemuaText = lihatSemuaText;
    this.loginCheckInNowCardView = loginCheckInNowCardView;
    this.loginCheckInNowTv = loginCheckInNowTv;
    this.loginRegistartionViewLl = loginRegistartionViewLl;
    this.loginRegisterTv = loginRegisterTv;
    this.rewardsDescTv = rewardsDescTv;
    this.socoPointsLl = socoPointsLl;
    this.socoPointsTv = socoPointsTv;
    this.tncCardView = tncCardView;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckinActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, which suits a view used as
    // activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckinActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a non-null parent is used only to build
    // LayoutParams for the root, and attaching happens below.
    View root = inflater.inflate(R.layout.daily_checkin_activity_view, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckinActivityViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Lookups run in the listed order, and the first null breaks to the throw below, so only the
    // first missing view is reported. For example, if cardArrow is absent, id equals the cardArrow
    // id and the remaining thirteen views are never searched.
    missingId: {
      id = R.id.bigRewardIcon;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id.
      AppCompatImageView bigRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardIcon == null) {
        break missingId;
      }

      id = R.id.big_rewards_desc_tv;
      TextView bigRewardsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.big_rewards_menantimu_tv;
      TextView bigRewardsMenantimuTv = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardsMenantimuTv == null) {
        break missingId;
      }

      id = R.id.cardArrow;
      AppCompatImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.daily_checkIn_date_tv;
      TextView dailyCheckInDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInDateTv == null) {
        break missingId;
      }

      id = R.id.daily_checkIn_progress_bar;
      ProgressBar dailyCheckInprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInprogressBar == null) {
        break missingId;
      }

      id = R.id.daily_checkin_calender_rv;
      RecyclerView dailyCheckinCalenderRv = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinCalenderRv == null) {
        break missingId;
      }

      id = R.id.daily_checkin_sp_box;
      AppCompatImageView dailyCheckinSpBox = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinSpBox == null) {
        break missingId;
      }

      id = R.id.lihat_semua_text;
      TextView lihatSemuaText = ViewBindings.findChildViewById(rootView, id);
      if (lihatSemuaText == null) {
        break missingId;
      }

      id = R.id.login_check_in_now_cardview;
      CardView loginCheckInNowCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckInNowCardView == null) {
        break missingId;
      }

      id = R.id.login_check_in_now_tv;
      TextView loginCheckInNowTv = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckInNowTv == null) {
        break missingId;
      }

      id = R.id.login_register_ll;
      LinearLayout loginRegistartionViewLl = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistartionViewLl == null) {
        break missingId;
      }

      id = R.id.login_register_tv;
      TextView loginRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTv == null) {
        break missingId;
      }

      id = R.id.rewards_desc_tv;
      TextView rewardsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDescTv == null) {
        break missingId;
      }

      id = R.id.sp_rewards_rl;
      RelativeLayout socoPointsLl = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsLl == null) {
        break missingId;
      }

      id = R.id.sp_rewards_tv;
      TextView socoPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsTv == null) {
        break missingId;
      }

      id = R.id.tncCardView;
      CardView tncCardView = ViewBindings.findChildViewById(rootView, id);
      if (tncCardView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups succeed.
      return new DailyCheckinActivityViewBinding((ConstraintLayout) rootView, bigRewardIcon,
          bigRewardsDescriptionTv, bigRewardsMenantimuTv, cardArrow, dailyCheckInDateTv,
          dailyCheckInprogressBar, dailyCheckinCalenderRv, dailyCheckinSpBox, lihatSemuaText,
          loginCheckInNowCardView, loginCheckInNowTv, loginRegistartionViewLl, loginRegisterTv,
          rewardsDescTv, socoPointsLl, socoPointsTv, tncCardView);
    }
    // Turns the failing id into its full resource name so the message names the view that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
