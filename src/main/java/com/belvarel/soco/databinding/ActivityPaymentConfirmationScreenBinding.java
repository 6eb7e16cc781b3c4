/*
 * Binds the payment confirmation screen's layout, giving typed access to its confirmation view and
 * toolbar. It also exposes mainLayout, which is the LinearLayout root itself rather than a
 * looked-up child. Both inflate overloads lead into bind, which throws NullPointerException naming
 * the first required child that is absent.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.CustomPaymentConfirmation;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityPaymentConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomPaymentConfirmation customPaymentConfirmation;

  /**
   * This is the same object that getRoot() returns, so changes made through either one affect the
   * single root layout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityPaymentConfirmationScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPaymentConfirmation customPaymentConfirmation,
      @NonNull LinearLayout mainLayout, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.customPaymentConfirmation = customPaymentConfirmation;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentConfirmationScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentConfirmationScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so bind gets the layout's own root. addView below is the
    // only way to attach and needs a non-null parent.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_payment_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentConfirmationScreenBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Only two ids are looked up. The confirmation view comes first, so if both are missing the
      // message names R.id.payment_confirmation.
      id = com.belvarel.soco.R.id.payment_confirmation;
      CustomPaymentConfirmation customPaymentConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (customPaymentConfirmation == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root is reused and cast. This throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaymentConfirmationScreenBinding((LinearLayout) rootView,
          customPaymentConfirmation, mainLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
