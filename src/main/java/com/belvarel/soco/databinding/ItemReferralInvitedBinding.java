/*
 * Holds typed references to the views of an item_referral_invited layout, among them a reinvite
 * button of type ButtonBrandonNew, a progress bar and text views for the invited contact. Both
 * inflate overloads build the tree from the layout resource and pass its root to bind, which can
 * also be used on its own for a view that already exists. bind looks up eleven children by id, in
 * the order the fields are declared, and returns a binding only when all are present. The first
 * absent view ends the search and is reported in a NullPointerException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class ItemReferralInvitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ButtonBrandonNew referralBtnReinvite;

  @NonNull
  public final ImageView referralImgUser;

  @NonNull
  public final TextView referralPhoneName;

  @NonNull
  public final TextView referralTvMaxInvite;

  @NonNull
  public final TextView referralTvName;

  @NonNull
  public final TextView referralTvPhone;

  /**
   * Private so instances come only from bind, whose checks guarantee every argument is non-null.
   */
  private ItemReferralInvitedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frameLayout2, @NonNull View line, @NonNull LinearLayout phoneLayout,
      @NonNull ProgressBar progressBar, @NonNull ButtonBrandonNew referralBtnReinvite,
      @NonNull ImageView referralImgUser, @NonNull TextView referralPhoneName,
      @NonNull TextView referralTvMaxInvite, @NonNull TextView referralTvName,
      @NonNull TextView referralTvPhone) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayout2 = frameLayout2;
    this.line = line;
    this.phoneLayout = phoneLayout;
    this.progressBar = progressBar;
    this.referralBtnReinvite = referralBtnReinvite;
    this.referralImgUser = referralImgUser;
    this.referralPhoneName = referralPhoneName;
    this.referralTvMaxInvite = referralTvMaxInvite;
    this.referralTvName = referralTvName;
    this.referralTvPhone = referralTvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the root gets matching LayoutParams; with attachToRoot
    // false the call returns the item root itself, which bind requires.
    View root = inflater.inflate(R.layout.item_referral_invited, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralInvitedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each failed check breaks out of this block to the throw below, so the return inside it runs
    // only when all eleven lookups succeeded.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referral_btn_reinvite;
      // The returned view is cast to ButtonBrandonNew, so the view with this id must be of that
      // type or the assignment throws ClassCastException.
      ButtonBrandonNew referralBtnReinvite = ViewBindings.findChildViewById(rootView, id);
      if (referralBtnReinvite == null) {
        break missingId;
      }

      id = R.id.referral_img_user;
      ImageView referralImgUser = ViewBindings.findChildViewById(rootView, id);
      if (referralImgUser == null) {
        break missingId;
      }

      id = R.id.referral_phone_name;
      TextView referralPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (referralPhoneName == null) {
        break missingId;
      }

      id = R.id.referral_tv_max_invite;
      TextView referralTvMaxInvite = ViewBindings.findChildViewById(rootView, id);
      if (referralTvMaxInvite == null) {
        break missingId;
      }

      id = R.id.referral_tv_name;
      TextView referralTvName = ViewBindings.findChildViewById(rootView, id);
      if (referralTvName == null) {
        break missingId;
      }

      id = R.id.referral_tv_phone;
      TextView referralTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (referralTvPhone == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException if bind was
      // given a root of another type.
      return new ItemReferralInvitedBinding((ConstraintLayout) rootView, cardView, frameLayout2,
          line, phoneLayout, progressBar, referralBtnReinvite, referralImgUser, referralPhoneName,
          referralTvMaxInvite, referralTvName, referralTvPhone);
    }
    // Example: with cardView and frameLayout2 present but line absent, id is R.id.line at the
    // break, and getResourceName yields a name ending in id/line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
