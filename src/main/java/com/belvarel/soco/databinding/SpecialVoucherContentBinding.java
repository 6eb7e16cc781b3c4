/*
 * Gives typed access to the views of the special_voucher_content layout, whose root is a
 * LinearLayout. Both inflate overloads lead to bind, which looks up the image and title children
 * by id and reuses the root itself as linearSpecialVoucherContent. If a child is missing, bind
 * throws a NullPointerException naming that child's resource, so a returned instance holds every
 * view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class SpecialVoucherContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSpecialVoucher;

  /**
   * Same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearSpecialVoucherContent;

  @NonNull
  public final TextViewBrandon voucherTitle;

  private SpecialVoucherContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSpecialVoucher,
      @NonNull LinearLayout linearSpecialVoucherContent, @NonNull TextViewBrandon voucherTitle) {
    this.rootView = rootView;
    this.imgSpecialVoucher = imgSpecialVoucher;
    this.linearSpecialVoucherContent = linearSpecialVoucherContent;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialVoucherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialVoucherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the check below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.special_voucher_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialVoucherContentBinding bind(@NonNull View rootView) {
    // When a required child is missing, `id` holds its id for the error below.
    int id;
    // Lookups run in order and the first miss breaks out, so the error names only that view: with
    // the image present and no title, id is left at R.id.voucher_title.
    missingId: {
      id = R.id.img_special_voucher;
      AppCompatImageView imgSpecialVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialVoucher == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearSpecialVoucherContent = (LinearLayout) rootView;

      id = R.id.voucher_title;
      TextViewBrandon voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      return new SpecialVoucherContentBinding((LinearLayout) rootView, imgSpecialVoucher,
          linearSpecialVoucherContent, voucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
