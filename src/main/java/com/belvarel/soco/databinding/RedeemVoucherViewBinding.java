/*
 * Gives typed access to the views of the redeem_voucher_view layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass the root to bind. bind finds each of the six
 * required children by id. It builds the holder only when all six are present, and otherwise
 * throws with the first missing id. Callers then read the public fields and add getRoot to the
 * screen.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.LoaderEditText;
import com.belvarel.soco.view.PointsSectionHeader;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every view reference is final and set once, so each inflation needs its own instance.
 */
public final class RedeemVoucherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon applyVoucher;

  @NonNull
  public final TextViewBrandon errorText;

  @NonNull
  public final PointsSectionHeader header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewBrandon punya;

  @NonNull
  public final LoaderEditText voucherEditText;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private RedeemVoucherViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon applyVoucher, @NonNull TextViewBrandon errorText,
      @NonNull PointsSectionHeader header, @NonNull ImageView image,
      @NonNull TextViewBrandon punya, @NonNull LoaderEditText voucherEditText) {
    this.rootView = rootView;
    this.applyVoucher = applyVoucher;
    this.errorText = errorText;
    this.header = header;
    this.image = image;
    this.punya = punya;
    this.voucherEditText = voucherEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a parent and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than parent. parent only supplies LayoutParams, and the attaching happens below.
    View root = inflater.inflate(R.layout.redeem_voucher_view, parent, false);
    if (attachToParent) {
      // parent is nullable, so asking to attach with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemVoucherViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return means
    // all six views exist.
    missingId: {
      id = R.id.apply_voucher;
      TextViewBrandon applyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (applyVoucher == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextViewBrandon errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.header;
      PointsSectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.punya;
      TextViewBrandon punya = ViewBindings.findChildViewById(rootView, id);
      if (punya == null) {
        break missingId;
      }

      id = R.id.voucher_edit_text;
      LoaderEditText voucherEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherEditText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RedeemVoucherViewBinding((LinearLayout) rootView, applyVoucher, errorText, header,
          image, punya, voucherEditText);
    }
    // id still holds the lookup that failed; for example, a missing error_text puts its full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
