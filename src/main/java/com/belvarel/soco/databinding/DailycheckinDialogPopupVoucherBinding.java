/*
 * Inflates or binds the dailycheckin_dialog_popup_voucher layout and keeps typed references to its
 * root RelativeLayout and six child views, so callers use fields instead of repeated lookups. Both
 * inflate overloads end in bind, which finds each child by id, builds the instance through the
 * private constructor, and throws if any required view is absent. The references never change once
 * built, and getRoot returns the RelativeLayout that the caller shows or adds to a parent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/**
 * Every public field is non-null after construction, because bind reaches the constructor only
 * when all six lookups succeeded.
 */
public final class DailycheckinDialogPopupVoucherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon checkMyVoucher;

  @NonNull
  public final ConstraintLayout constraintMainCard;

  @NonNull
  public final WebView descriptionTv;

  @NonNull
  public final AppCompatImageView popImage;

  @NonNull
  public final TextViewBrandon textClose;

  @NonNull
  public final TextView voucherPointText;

  /**
   * Private, so bind is the only way to create an instance, and a binding never holds a missing
   * view.
   */
  private DailycheckinDialogPopupVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBrandon checkMyVoucher, @NonNull ConstraintLayout constraintMainCard,
      @NonNull WebView descriptionTv, @NonNull AppCompatImageView popImage,
      @NonNull TextViewBrandon textClose, @NonNull TextView voucherPointText) {
    this.rootView = rootView;
    this.checkMyVoucher = checkMyVoucher;
    this.constraintMainCard = constraintMainCard;
    this.descriptionTv = descriptionTv;
    this.popImage = popImage;
    this.textClose = textClose;
    this.voucherPointText = voucherPointText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailycheckinDialogPopupVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailycheckinDialogPopupVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root. Attachment, when requested, is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dailycheckin_dialog_popup_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailycheckinDialogPopupVoucherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. For example, if popImage is absent, the block exits with id equal to R.id.popImage,
    // and the textClose and voucherPointText lookups never run.
    missingId: {
      id = R.id.checkMyVoucher;
      TextViewBrandon checkMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (checkMyVoucher == null) {
        break missingId;
      }

      id = R.id.constraint_main_card;
      ConstraintLayout constraintMainCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainCard == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      WebView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.popImage;
      AppCompatImageView popImage = ViewBindings.findChildViewById(rootView, id);
      if (popImage == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextViewBrandon textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.voucherPointText;
      TextView voucherPointText = ViewBindings.findChildViewById(rootView, id);
      if (voucherPointText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and that can only
      // happen after all six children were found.
      return new DailycheckinDialogPopupVoucherBinding((RelativeLayout) rootView, checkMyVoucher,
          constraintMainCard, descriptionTv, popImage, textClose, voucherPointText);
    }
    // getResourceName turns the int id into its package:id/name form, so the message names the
    // exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
