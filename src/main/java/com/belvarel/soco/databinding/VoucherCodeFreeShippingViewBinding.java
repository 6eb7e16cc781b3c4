/*
 * Binds the voucher_code_free_shipping_view layout: a ConstraintLayout root with four text views
 * and a cross image. inflate creates the tree and calls bind, which finds the five children by id.
 * Only when all five exist does bind build the binding. The first absent child is named in a
 * NullPointerException. voucherViewConstraintLl and getRoot return the same root object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherCodeFreeShippingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon clickHereText;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final TextViewBrandon freeShipping;

  @NonNull
  public final TextViewBrandon freeShippingText;

  @NonNull
  public final TextViewBrandon updateBpText;

  /**
   * Not looked up by id: bind fills it from the root cast, so changing this view changes the root
   * view.
   */
  @NonNull
  public final ConstraintLayout voucherViewConstraintLl;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup passed.
   */
  private VoucherCodeFreeShippingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon clickHereText, @NonNull AppCompatImageView crossImg,
      @NonNull TextViewBrandon freeShipping, @NonNull TextViewBrandon freeShippingText,
      @NonNull TextViewBrandon updateBpText,
      @NonNull ConstraintLayout voucherViewConstraintLl) {
    this.rootView = rootView;
    this.clickHereText = clickHereText;
    this.crossImg = crossImg;
    this.freeShipping = freeShipping;
    this.freeShippingText = freeShippingText;
    this.updateBpText = updateBpText;
    this.voucherViewConstraintLl = voucherViewConstraintLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCodeFreeShippingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCodeFreeShippingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException. With false,
    // the parent only informs layout params.
    View root = inflater.inflate(R.layout.voucher_code_free_shipping_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCodeFreeShippingViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order click_here_text, cross_img, free_shipping, free_shipping_text,
    // update_bp_text. The first null breaks out, so a layout missing both cross_img and
    // update_bp_text fails naming cross_img.
    missingId: {
      id = R.id.click_here_text;
      TextViewBrandon clickHereText = ViewBindings.findChildViewById(rootView, id);
      if (clickHereText == null) {
        break missingId;
      }

      id = R.id.cross_img;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.free_shipping;
      TextViewBrandon freeShipping = ViewBindings.findChildViewById(rootView, id);
      if (freeShipping == null) {
        break missingId;
      }

      id = R.id.free_shipping_text;
      TextViewBrandon freeShippingText = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingText == null) {
        break missingId;
      }

      id = R.id.update_bp_text;
      TextViewBrandon updateBpText = ViewBindings.findChildViewById(rootView, id);
      if (updateBpText == null) {
        break missingId;
      }

      // This cast runs only after all five children were found. A root that isn't a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout voucherViewConstraintLl = (ConstraintLayout) rootView;

      return new VoucherCodeFreeShippingViewBinding((ConstraintLayout) rootView, clickHereText,
          crossImg, freeShipping, freeShippingText, updateBpText, voucherViewConstraintLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
