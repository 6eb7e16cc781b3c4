/*
 * Binds the views of an item_referral_joined layout to final typed fields, including two
 * CheckBoxBrandon checkboxes, two image views and the points and user-name texts. The inflate
 * overloads turn the layout resource into a view tree and call bind, and bind can equally wrap a
 * root that was inflated elsewhere. It checks nine ids in order and constructs the binding only
 * when every lookup returned a view. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found.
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
import com.belvarel.soco.view.CheckBoxBrandon;

public final class ItemReferralJoinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearPoint;

  @NonNull
  public final CheckBoxBrandon referralCbPhoneVerified;

  @NonNull
  public final CheckBoxBrandon referralCbProfileVerified;

  @NonNull
  public final ImageView referralImgReward;

  @NonNull
  public final ImageView referralImgUser;

  @NonNull
  public final TextView referralTvPoints;

  @NonNull
  public final TextView referralTvuserName;

  /**
   * Called only from bind once all nine views are found, so no field is ever null.
   */
  private ItemReferralJoinedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearPoint,
      @NonNull CheckBoxBrandon referralCbPhoneVerified,
      @NonNull CheckBoxBrandon referralCbProfileVerified, @NonNull ImageView referralImgReward,
      @NonNull ImageView referralImgUser, @NonNull TextView referralTvPoints,
      @NonNull TextView referralTvuserName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linear = linear;
    this.linearPoint = linearPoint;
    this.referralCbPhoneVerified = referralCbPhoneVerified;
    this.referralCbProfileVerified = referralCbProfileVerified;
    this.referralImgReward = referralImgReward;
    this.referralImgUser = referralImgUser;
    this.referralTvPoints = referralTvPoints;
    this.referralTvuserName = referralTvuserName;
  }

  /**
   * Returns the root as ConstraintLayout, narrower than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the XML root are not turned into LayoutParams, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referral_joined, parent, false);
    if (attachToParent) {
      // Added after inflation so that the inflated item root, not the parent, is returned and
      // bound; this requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralJoinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the throw with id
    // set to the failed lookup; later ids are never tried.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearPoint;
      LinearLayout linearPoint = ViewBindings.findChildViewById(rootView, id);
      if (linearPoint == null) {
        break missingId;
      }

      id = R.id.referral_cb_phone_verified;
      // This is an unchecked generic cast: the view with this id must really be a CheckBoxBrandon,
      // or this assignment throws ClassCastException.
      CheckBoxBrandon referralCbPhoneVerified = ViewBindings.findChildViewById(rootView, id);
      if (referralCbPhoneVerified == null) {
        break missingId;
      }

      id = R.id.referral_cb_profile_verified;
      CheckBoxBrandon referralCbProfileVerified = ViewBindings.findChildViewById(rootView, id);
      if (referralCbProfileVerified == null) {
        break missingId;
      }

      id = R.id.referralImgReward;
      ImageView referralImgReward = ViewBindings.findChildViewById(rootView, id);
      if (referralImgReward == null) {
        break missingId;
      }

      id = R.id.referral_img_user;
      ImageView referralImgUser = ViewBindings.findChildViewById(rootView, id);
      if (referralImgUser == null) {
        break missingId;
      }

      id = R.id.referral_tvPoints;
      TextView referralTvPoints = ViewBindings.findChildViewById(rootView, id);
      if (referralTvPoints == null) {
        break missingId;
      }

      id = R.id.referral_tvuserName;
      TextView referralTvuserName = ViewBindings.findChildViewById(rootView, id);
      if (referralTvuserName == null) {
        break missingId;
      }

      return new ItemReferralJoinedBinding((ConstraintLayout) rootView, cardView, linear,
          linearPoint, referralCbPhoneVerified, referralCbProfileVerified, referralImgReward,
          referralImgUser, referralTvPoints, referralTvuserName);
    }
    // Example: if referral_cb_profile_verified is absent, the first four lookups succeed, id is
    // left at R.id.referral_cb_profile_verified, and the message ends with
    // id/referral_cb_profile_verified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
