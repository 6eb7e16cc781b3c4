/*
 * Binds the april_ramadhan_history_activity layout, whose root is a RelativeLayout, to typed
 * fields for its buttons, texts, toolbar, error view and voucher list. inflate creates the view
 * tree and passes it to bind. bind checks each required child ID in order and throws with the
 * first missing ID's resource name. One field, relativeLL, is not looked up: it is the root
 * itself, so it and getRoot refer to the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Every field is final and assigned once, by the private constructor called from bind.
 */
public final class AprilRamadhanHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton completeNowButton;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView getRewardsImageView;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final LinearLayout historyTextLL;

  @NonNull
  public final TextView noRewardsTxtview;

  @NonNull
  public final TextView noRewardsTxtviewHeading;

  @NonNull
  public final RelativeLayout relativeLL;

  @NonNull
  public final TextView socoPointsTv;

  /**
   * A project toolbar type, required like the other children; its ID is resolved through the fully
   * qualified R class in bind.
   */
  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView voucherPointsTv;

  @NonNull
  public final RecyclerView voucherRl;

  @NonNull
  public final CardView voucherViewCardView;

  /**
   * Takes the root twice, as rootView and as relativeLL, because bind passes the same
   * RelativeLayout for both.
   */
  private AprilRamadhanHistoryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton completeNowButton, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView getRewardsImageView, @NonNull TextView historyText,
      @NonNull LinearLayout historyTextLL, @NonNull TextView noRewardsTxtview,
      @NonNull TextView noRewardsTxtviewHeading, @NonNull RelativeLayout relativeLL,
      @NonNull TextView socoPointsTv, @NonNull ToolbarContent toolbar, @NonNull View view1,
      @NonNull TextView voucherPointsTv, @NonNull RecyclerView voucherRl,
      @NonNull CardView voucherViewCardView) {
    this.rootView = rootView;
    this.completeNowButton = completeNowButton;
    this.errorView = errorView;
    this.getRewardsImageView = getRewardsImageView;
    this.historyText = historyText;
    this.historyTextLL = historyTextLL;
    this.noRewardsTxtview = noRewardsTxtview;
    this.noRewardsTxtviewHeading = noRewardsTxtviewHeading;
    this.relativeLL = relativeLL;
    this.socoPointsTv = socoPointsTv;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.voucherPointsTv = voucherPointsTv;
    this.voucherRl = voucherRl;
    this.voucherViewCardView = voucherViewCardView;
  }

  /**
   * Returns the stored RelativeLayout, the same instance held in relativeLL.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static AprilRamadhanHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView would throw
   * NullPointerException.
   */
  @NonNull
  public static AprilRamadhanHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred even when requested, so the value handed to bind is the inflated root,
    // not parent.
    View root = inflater.inflate(R.layout.april_ramadhan_history_activity, parent, false);
    // Manual attach after inflation; this matters because bind below expects the layout's own
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if the view is a RelativeLayout and every required descendant ID is present.
   */
  @NonNull
  public static AprilRamadhanHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps past the return to the error path, with id holding
    // the failed lookup's ID.
    missingId: {
      id = R.id.complete_now_button;
      AppCompatButton completeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (completeNowButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.get_rewards_image_view;
      AppCompatImageView getRewardsImageView = ViewBindings.findChildViewById(rootView, id);
      if (getRewardsImageView == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.historyTextLL;
      LinearLayout historyTextLL = ViewBindings.findChildViewById(rootView, id);
      if (historyTextLL == null) {
        break missingId;
      }

      id = R.id.no_rewards_txtview;
      TextView noRewardsTxtview = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsTxtview == null) {
        break missingId;
      }

      id = R.id.no_rewards_txtview_heading;
      TextView noRewardsTxtviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsTxtviewHeading == null) {
        break missingId;
      }

      // The child lookups do not cover the root itself, so the relativeLL reference comes from
      // casting the root; no ID check applies.
      RelativeLayout relativeLL = (RelativeLayout) rootView;

      id = R.id.soco_points_tv;
      TextView socoPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (socoPointsTv == null) {
        break missingId;
      }

      // The fully qualified name refers to the same R class as the import, so this resolves the
      // same toolbar ID as a plain R.id.toolbar would.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.voucher_points_tv;
      TextView voucherPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (voucherPointsTv == null) {
        break missingId;
      }

      id = R.id.voucher_rl;
      RecyclerView voucherRl = ViewBindings.findChildViewById(rootView, id);
      if (voucherRl == null) {
        break missingId;
      }

      id = R.id.voucherViewCardView;
      CardView voucherViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (voucherViewCardView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; rootView is cast again here for the
      // rootView field.
      return new AprilRamadhanHistoryActivityBinding((RelativeLayout) rootView, completeNowButton,
          errorView, getRewardsImageView, historyText, historyTextLL, noRewardsTxtview,
          noRewardsTxtviewHeading, relativeLL, socoPointsTv, toolbar, view1, voucherPointsTv,
          voucherRl, voucherViewCardView);
    }
    // Turns the saved integer ID into its resource name, so a failure reports which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
