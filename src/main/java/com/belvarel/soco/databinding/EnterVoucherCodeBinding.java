/*
 * Wraps the enter_voucher_code layout: a LinearLayout root with three TextViewBrandon children and
 * one EditTextBrandon. inflate builds the tree and passes it to bind, which resolves the four
 * children in a fixed order. bind fails on the first absent child, so a returned binding has every
 * field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class EnterVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon applyBtn;

  @NonNull
  public final TextViewBrandon availableVoucher;

  @NonNull
  public final TextViewBrandon availableVoucher1;

  @NonNull
  public final EditTextBrandon voucherCode;

  private EnterVoucherCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon applyBtn, @NonNull TextViewBrandon availableVoucher,
      @NonNull TextViewBrandon availableVoucher1, @NonNull EditTextBrandon voucherCode) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.availableVoucher = availableVoucher;
    this.availableVoucher1 = availableVoucher1;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. parent
    // must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.enter_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterVoucherCodeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.applyBtn;
      TextViewBrandon applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.availableVoucher;
      TextViewBrandon availableVoucher = ViewBindings.findChildViewById(rootView, id);
      if (availableVoucher == null) {
        break missingId;
      }

      id = R.id.availableVoucher1;
      // availableVoucher and availableVoucher1 are separate ids with separate fields, and each is
      // checked on its own.
      TextViewBrandon availableVoucher1 = ViewBindings.findChildViewById(rootView, id);
      if (availableVoucher1 == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      // The lookup result is cast to EditTextBrandon. A view with this id of another class
      // therefore throws ClassCastException instead of breaking to the missing-id path.
      EditTextBrandon voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      return new EnterVoucherCodeBinding((LinearLayout) rootView, applyBtn, availableVoucher,
          availableVoucher1, voucherCode);
    }
    // Reached only through a break, when id is the first unresolved id; getResourceName turns that
    // integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
