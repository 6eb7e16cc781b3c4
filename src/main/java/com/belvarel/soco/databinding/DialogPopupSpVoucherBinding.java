/*
 * Gives typed access to the views of the dialog_popup_sp_voucher layout under a RelativeLayout
 * root: a ConstraintLayout card, two TextViews, an image and two TextViewBrandon views. Code gets
 * an instance from inflate, which inflates the layout and forwards to bind, or from bind directly
 * on an existing view. bind checks six ids in a fixed order and fails fast with a
 * NullPointerException naming the first absent one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogPopupSpVoucherBinding implements ViewBinding {
  /**
   * Stored as a RelativeLayout so that getRoot can return that subtype.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMainCard;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final AppCompatImageView popImage;

  @NonNull
  public final TextView spPointPopUp;

  @NonNull
  public final TextViewBrandon textClose;

  @NonNull
  public final TextViewBrandon textShopNow;

  /**
   * Only bind calls this, after each view has been found, so no argument arrives here as null.
   */
  private DialogPopupSpVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintMainCard, @NonNull TextView descriptionTv,
      @NonNull AppCompatImageView popImage, @NonNull TextView spPointPopUp,
      @NonNull TextViewBrandon textClose, @NonNull TextViewBrandon textShopNow) {
    this.rootView = rootView;
    this.constraintMainCard = constraintMainCard;
    this.descriptionTv = descriptionTv;
    this.popImage = popImage;
    this.spPointPopUp = spPointPopUp;
    this.textClose = textClose;
    this.textShopNow = textShopNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result has no parent and no layout
   * parameters derived from a parent.
   */
  @NonNull
  public static DialogPopupSpVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSpVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_sp_voucher, parent, false);
    // A true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupSpVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the error. With constraint_main_card and descriptionTv present but
    // popImage absent, id equals R.id.popImage at the break, and the message names popImage.
    missingId: {
      id = R.id.constraint_main_card;
      ConstraintLayout constraintMainCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainCard == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.popImage;
      AppCompatImageView popImage = ViewBindings.findChildViewById(rootView, id);
      if (popImage == null) {
        break missingId;
      }

      id = R.id.spPointPopUp;
      TextView spPointPopUp = ViewBindings.findChildViewById(rootView, id);
      if (spPointPopUp == null) {
        break missingId;
      }

      id = R.id.text_close;
      TextViewBrandon textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_shop_now;
      TextViewBrandon textShopNow = ViewBindings.findChildViewById(rootView, id);
      if (textShopNow == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root class throws
      // ClassCastException.
      return new DialogPopupSpVoucherBinding((RelativeLayout) rootView, constraintMainCard,
          descriptionTv, popImage, spPointPopUp, textClose, textShopNow);
    }
    // id still holds the failed lookup, and getResourceName expands it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
