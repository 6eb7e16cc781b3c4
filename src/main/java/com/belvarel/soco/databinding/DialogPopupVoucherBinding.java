/*
 * Maps the dialog_popup_voucher layout, rooted in a RelativeLayout, to eleven typed child-view
 * fields. These include a ConstraintLayout card, TextViews such as descriptionTv, popAmount and
 * voucherCode, an image, the LinearLayout timeView, and textClose and textShopNow. inflate builds
 * the view tree detached, attaches it only on request, and then hands it to bind. bind resolves
 * the eleven ids one after another, so the binding is either built with every field set or not
 * built at all.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogPopupVoucherBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the narrowed return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMainCard;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView popAmount;

  @NonNull
  public final AppCompatImageView popImage;

  @NonNull
  public final TextView popupTv;

  @NonNull
  public final TextViewBrandon textClose;

  @NonNull
  public final TextViewBrandon textShopNow;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherDate;

  @NonNull
  public final TextView voucherPointText;

  private DialogPopupVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintMainCard, @NonNull TextView descriptionTv,
      @NonNull TextView popAmount, @NonNull AppCompatImageView popImage, @NonNull TextView popupTv,
      @NonNull TextViewBrandon textClose, @NonNull TextViewBrandon textShopNow,
      @NonNull LinearLayout timeView, @NonNull TextView voucherCode, @NonNull TextView voucherDate,
      @NonNull TextView voucherPointText) {
    this.rootView = rootView;
    this.constraintMainCard = constraintMainCard;
    this.descriptionTv = descriptionTv;
    this.popAmount = popAmount;
    this.popImage = popImage;
    this.popupTv = popupTv;
    this.textClose = textClose;
    this.textShopNow = textShopNow;
    this.timeView = timeView;
    this.voucherCode = voucherCode;
    this.voucherDate = voucherDate;
    this.voucherPointText = voucherPointText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static DialogPopupVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is left to the addView step so
    // that it happens once.
    View root = inflater.inflate(R.layout.dialog_popup_voucher, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eleven lookups run in the order below and stop at the first miss. For example, if every
    // view through textShopNow exists but timeView does not, the break leaves id at R.id.timeView,
    // and voucherCode, voucherDate and voucherPointText are never searched.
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

      id = R.id.popAmount;
      TextView popAmount = ViewBindings.findChildViewById(rootView, id);
      if (popAmount == null) {
        break missingId;
      }

      id = R.id.popImage;
      AppCompatImageView popImage = ViewBindings.findChildViewById(rootView, id);
      if (popImage == null) {
        break missingId;
      }

      id = R.id.popupTv;
      TextView popupTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTv == null) {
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

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherDate;
      TextView voucherDate = ViewBindings.findChildViewById(rootView, id);
      if (voucherDate == null) {
        break missingId;
      }

      id = R.id.voucherPointText;
      TextView voucherPointText = ViewBindings.findChildViewById(rootView, id);
      if (voucherPointText == null) {
        break missingId;
      }

      // Reached only after all eleven finds succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogPopupVoucherBinding((RelativeLayout) rootView, constraintMainCard,
          descriptionTv, popAmount, popImage, popupTv, textClose, textShopNow, timeView,
          voucherCode, voucherDate, voucherPointText);
    }
    // Builds the message from the id left by the failed lookup, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never gets a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
