/*
 * Holds typed references to the thirteen required views of the activity_campaign_detail layout
 * under a LinearLayout root. The two inflate overloads inflate that layout and pass it to bind;
 * bind can also be called on a view that was inflated elsewhere. bind searches each id in
 * declaration order and returns a new holder only if all thirteen are present. Otherwise it throws
 * a NullPointerException naming the first id it could not find, and the fields come only from that
 * one successful pass.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.PointsSectionHeader;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

/**
 * getRoot satisfies ViewBinding by returning the LinearLayout that bind received.
 */
public final class ActivityCampaignDetailBinding implements ViewBinding {
  /**
   * Never null, because bind either supplies every view or throws before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon campaignDesc;

  @NonNull
  public final TextViewBrandon campaignHeading;

  @NonNull
  public final AppCompatImageView campaignImage;

  @NonNull
  public final TextViewBrandon campaignTime;

  @NonNull
  public final ErrorView errorViewCampaign;

  @NonNull
  public final TextViewBrandon joinCampaign;

  /**
   * Typed as plain View, so any view class carrying R.id.line1 in the layout will bind here.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextViewBrandon prizeDetails;

  @NonNull
  public final TextViewBrandon prizeLabel;

  @NonNull
  public final FrameLayout shareCampaign;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final PointsSectionHeader winnerLabel;

  @NonNull
  public final RecyclerView winnerRecyclerView;

  /**
   * Private, so bind is the only path that can produce an instance.
   */
  private ActivityCampaignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon campaignDesc, @NonNull TextViewBrandon campaignHeading,
      @NonNull AppCompatImageView campaignImage, @NonNull TextViewBrandon campaignTime,
      @NonNull ErrorView errorViewCampaign, @NonNull TextViewBrandon joinCampaign,
      @NonNull View line1, @NonNull TextViewBrandon prizeDetails,
      @NonNull TextViewBrandon prizeLabel, @NonNull FrameLayout shareCampaign,
      @NonNull ToolbarContent toolbar, @NonNull PointsSectionHeader winnerLabel,
      @NonNull RecyclerView winnerRecyclerView) {
    this.rootView = rootView;
    this.campaignDesc = campaignDesc;
    this.campaignHeading = campaignHeading;
    this.campaignImage = campaignImage;
    this.campaignTime = campaignTime;
    this.errorViewCampaign = errorViewCampaign;
    this.joinCampaign = joinCampaign;
    this.line1 = line1;
    this.prizeDetails = prizeDetails;
    this.prizeLabel = prizeLabel;
    this.shareCampaign = shareCampaign;
    this.toolbar = toolbar;
    this.winnerLabel = winnerLabel;
    this.winnerRecyclerView = winnerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, no attachment, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root; attaching
    // inside inflate would return the parent instead and break bind.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_campaign_detail, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each break leaves this block with id set to the lookup that failed. For example, if
    // winnerRecyclerView is the only view missing, the twelve earlier lookups succeed, id ends as
    // R.id.winnerRecyclerView, and the message names that id.
    missingId: {
      id = com.belvarel.soco.R.id.campaign_desc;
      TextViewBrandon campaignDesc = ViewBindings.findChildViewById(rootView, id);
      if (campaignDesc == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.campaign_heading;
      TextViewBrandon campaignHeading = ViewBindings.findChildViewById(rootView, id);
      if (campaignHeading == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.campaign_image;
      // The result is assigned to AppCompatImageView, so a view under this id of another class
      // throws ClassCastException here instead of returning null.
      AppCompatImageView campaignImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignImage == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.campaign_time;
      TextViewBrandon campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.errorView_campaign;
      ErrorView errorViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (errorViewCampaign == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.join_campaign;
      TextViewBrandon joinCampaign = ViewBindings.findChildViewById(rootView, id);
      if (joinCampaign == null) {
        break missingId;
      }

      // R is the imported com.belvarel.soco.R, so this refers to the same class as the fully
      // qualified references around it.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.prize_details;
      TextViewBrandon prizeDetails = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetails == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.prizeLabel;
      TextViewBrandon prizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLabel == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.share_campaign;
      FrameLayout shareCampaign = ViewBindings.findChildViewById(rootView, id);
      if (shareCampaign == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.winnerLabel;
      PointsSectionHeader winnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (winnerLabel == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.winnerRecyclerView;
      RecyclerView winnerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (winnerRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after every lookup
      // has already passed.
      return new ActivityCampaignDetailBinding((LinearLayout) rootView, campaignDesc,
          campaignHeading, campaignImage, campaignTime, errorViewCampaign, joinCampaign, line1,
          prizeDetails, prizeLabel, shareCampaign, toolbar, winnerLabel, winnerRecyclerView);
    }
    // Reached only by a break; a failed lookup never returns a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
