/*
 * Binds the child views of the activity_e_wallet layout to typed final fields. Both inflate
 * methods end in bind, which looks up each required child by ID and passes the results to the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * object. As a result, every public field is non-null once an instance exists.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView;

public final class ActivityEWalletBinding implements ViewBinding {
  /**
   * The field is private and is returned by getRoot with its concrete ConstraintLayout type, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextInputLayout inputEt;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView numberError;

  @NonNull
  public final AppCompatEditText numberEt;

  @NonNull
  public final TextView ovoInstructionTv;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ActivityEWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmBtn,
      @NonNull TextInputLayout inputEt, @NonNull AppCompatImageView logo,
      @NonNull TextView numberError, @NonNull AppCompatEditText numberEt,
      @NonNull TextView ovoInstructionTv, @NonNull PaymentDropDownView paymentDropDown,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.inputEt = inputEt;
    this.logo = logo;
    this.numberError = numberError;
    this.numberEt = numberEt;
    this.ovoInstructionTv = ovoInstructionTv;
    this.paymentDropDown = paymentDropDown;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent, but bind
    // needs the layout's own root. Passing parent still lets the inflater build layout params from
    // it.
    View root = inflater.inflate(R.layout.activity_e_wallet, parent, false);
    // attachToParent may be true only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEWalletBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup, so after a break it names the first missing child in
    // the order below.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.input_et;
      TextInputLayout inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.numberError;
      TextView numberError = ViewBindings.findChildViewById(rootView, id);
      if (numberError == null) {
        break missingId;
      }

      id = R.id.numberEt;
      AppCompatEditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.ovo_instruction_tv;
      TextView ovoInstructionTv = ViewBindings.findChildViewById(rootView, id);
      if (ovoInstructionTv == null) {
        break missingId;
      }

      id = R.id.payment_drop_down;
      PaymentDropDownView paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityEWalletBinding((ConstraintLayout) rootView, confirmBtn, inputEt, logo,
          numberError, numberEt, ovoInstructionTv, paymentDropDown, toolbar);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing numberEt
    // yields a message ending in id/numberEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
