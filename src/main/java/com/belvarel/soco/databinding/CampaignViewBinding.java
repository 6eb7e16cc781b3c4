/*
 * Binds the campaign view layout, a CardView root with eight required children: two ImageViews,
 * one LinearLayout and five TextViewBrandon views. The inflate overloads create the tree and call
 * bind, which resolves each id in field order and throws a NullPointerException naming the first
 * missing one. The root is exposed both by getRoot and as campaignLayout, and it must be a
 * CardView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CampaignViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView campaignImage;

  /**
   * Not a child: this is the same object as the root, so hiding or restyling it affects the whole
   * item.
   */
  @NonNull
  public final CardView campaignLayout;

  @NonNull
  public final TextViewBrandon campaignTime;

  @NonNull
  public final TextViewBrandon description;

  /**
   * seeDetail and viewDetails are separate ids, and bind requires both to exist.
   */
  @NonNull
  public final TextViewBrandon seeDetail;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextViewBrandon timeTag;

  @NonNull
  public final TextViewBrandon viewDetails;

  /**
   * Private; it takes ten references, the root plus nine fields in field order, and bind passes
   * the root and campaignLayout as the same object.
   */
  private CampaignViewBinding(@NonNull CardView rootView, @NonNull ImageView campaignImage,
      @NonNull CardView campaignLayout, @NonNull TextViewBrandon campaignTime,
      @NonNull TextViewBrandon description, @NonNull TextViewBrandon seeDetail,
      @NonNull ImageView timeImage, @NonNull LinearLayout timeLayout,
      @NonNull TextViewBrandon timeTag, @NonNull TextViewBrandon viewDetails) {
    this.rootView = rootView;
    this.campaignImage = campaignImage;
    this.campaignLayout = campaignLayout;
    this.campaignTime = campaignTime;
    this.description = description;
    this.seeDetail = seeDetail;
    this.timeImage = timeImage;
    this.timeLayout = timeLayout;
    this.timeTag = timeTag;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block turns it
    // into a resource name. For example, a layout lacking timeTag passes the first six lookups,
    // then reports timeTag and leaves viewDetails unchecked.
    missingId: {
      id = R.id.campaign_image;
      ImageView campaignImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignImage == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a root that is not a CardView throws
      // ClassCastException only after campaign_image has been found.
      CardView campaignLayout = (CardView) rootView;

      id = R.id.campaign_time;
      TextViewBrandon campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.seeDetail;
      TextViewBrandon seeDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeDetail == null) {
        break missingId;
      }

      id = R.id.timeImage;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTag;
      TextViewBrandon timeTag = ViewBindings.findChildViewById(rootView, id);
      if (timeTag == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      TextViewBrandon viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      return new CampaignViewBinding((CardView) rootView, campaignImage, campaignLayout,
          campaignTime, description, seeDetail, timeImage, timeLayout, timeTag, viewDetails);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
