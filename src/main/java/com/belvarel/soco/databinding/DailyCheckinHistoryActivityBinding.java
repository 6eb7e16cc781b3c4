/*
 * Binds the daily_checkin_history_activity layout: a RelativeLayout root holding a button, an
 * ErrorView, image and text views, a ToolbarContent, a RecyclerView and a CardView. inflate
 * creates the tree and defers to bind. bind fetches each child by id in field order, stops at the
 * first absent one, and names it in a NullPointerException. relativeLL is not looked up because it
 * is the root itself, so the root is exposed twice, through getRoot and through that field. A
 * returned binding therefore has every field set.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class DailyCheckinHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton completeNowButton;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView getRewardsImageView;

  @NonNull
  public final TextView noRewardsTxtview;

  @NonNull
  public final TextView noRewardsTxtviewHeading;

  @NonNull
  public final RelativeLayout relativeLL;

  @NonNull
  public final TextView socoPointsTv;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final RecyclerView voucherRl;

  @NonNull
  public final CardView voucherViewCardView;

  private DailyCheckinHistoryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton completeNowButton, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView getRewardsImageView, @NonNull TextView noRewardsTxtview,
      @NonNull TextView noRewardsTxtviewHeading, @NonNull RelativeLayout relativeLL,
      @NonNull TextView socoPointsTv, @NonNull ToolbarContent toolbar,
      @NonNull RecyclerView voucherRl, @NonNull CardView voucherViewCardView) {
    this.rootView = rootView;
    this.completeNowButton = completeNowButton;
    this.errorView = errorView;
    this.getRewardsImageView = getRewardsImageView;
    this.noRewardsTxtview = noRewardsTxtview;
    this.noRewardsTxtviewHeading = noRewardsTxtviewHeading;
    this.relativeLL = relativeLL;
    this.socoPointsTv = socoPointsTv;
    this.toolbar = toolbar;
    this.voucherRl = voucherRl;
    this.voucherViewCardView = voucherViewCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckinHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckinHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and most ids are written as com.belvarel.soco.R in full, because the simple
    // name R in this file refers to the imported class.
    View root = inflater.inflate(com.belvarel.soco.R.layout.daily_checkin_history_activity,
        parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckinHistoryActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Example: if completeNowButton and error_view resolve but getRewardsImageView does not, the
      // break leaves id at getRewardsImageView, and the message names that entry.
      id = com.belvarel.soco.R.id.completeNowButton;
      AppCompatButton completeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (completeNowButton == null) {
        break missingId;
      }

      // The view found must be an ErrorView, or the assignment throws ClassCastException instead
      // of reaching the null check.
      id = com.belvarel.soco.R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.getRewardsImageView;
      AppCompatImageView getRewardsImageView = ViewBindings.findChildViewById(rootView, id);
      if (getRewardsImageView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.noRewardsTxtview;
      TextView noRewardsTxtview = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsTxtview == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.noRewardsTxtviewHeading;
      TextView noRewardsTxtviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsTxtviewHeading == null) {
        break missingId;
      }

      // relativeLL is the root view itself, so it needs no lookup or null check. The cast fails
      // with ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout relativeLL = (RelativeLayout) rootView;

      // The field socoPointsTv is read from the id social_points_tv, so an error for this view
      // names social_points_tv, not the field.
      id = com.belvarel.soco.R.id.social_points_tv;
      TextView socoPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsTv == null) {
        break missingId;
      }

      // This id is read through the imported R, not com.belvarel.soco.R. It must equal the id
      // the toolbar view carries in the inflated layout, or the lookup returns null and bind
      // throws.
      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.voucherRl;
      RecyclerView voucherRl = ViewBindings.findChildViewById(rootView, id);
      if (voucherRl == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.voucherViewCardView;
      CardView voucherViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (voucherViewCardView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as relativeLL; both fields refer to
      // the same object.
      return new DailyCheckinHistoryActivityBinding((RelativeLayout) rootView, completeNowButton,
          errorView, getRewardsImageView, noRewardsTxtview, noRewardsTxtviewHeading, relativeLL,
          socoPointsTv, toolbar, voucherRl, voucherViewCardView);
    }
    // getResourceName resolves the int id to its package, type and entry name, so the message ends
    // with the full name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
