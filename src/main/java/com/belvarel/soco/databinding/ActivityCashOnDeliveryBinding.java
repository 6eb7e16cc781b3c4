/*
 * Collects the eight required views of the activity_cash_on_delivery layout, whose root is a
 * ConstraintLayout, into final public fields. inflate inflates the layout and passes the new root
 * to bind. bind looks up each id in order and stops at the first missing one, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it call the private
 * constructor, so a returned holder always has all eight views.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.PaymentPriceHeader;
import com.belvarel.soco.view.ToolbarContent;

/**
 * getRoot returns the ConstraintLayout received by bind.
 */
public final class ActivityCashOnDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPlaceOrder;

  @NonNull
  public final CardView buttonLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView h1;

  @NonNull
  public final View line1;

  @NonNull
  public final PaymentPriceHeader priceHeader;

  @NonNull
  public final ImageView securePayment;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private; only bind creates instances, after all eight lookups pass.
   */
  private ActivityCashOnDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPlaceOrder, @NonNull CardView buttonLayout,
      @NonNull ErrorView errorView, @NonNull TextView h1, @NonNull View line1,
      @NonNull PaymentPriceHeader priceHeader, @NonNull ImageView securePayment,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.buttonLayout = buttonLayout;
    this.errorView = errorView;
    this.h1 = h1;
    this.line1 = line1;
    this.priceHeader = priceHeader;
    this.securePayment = securePayment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityCashOnDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCashOnDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; bind needs that root, not the
    // parent.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_cash_on_delivery, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOnDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break exits with id set to the failed lookup; e.g. if priceHeader is missing, id is
    // R.id.priceHeader, the five earlier views were found, and securePayment and toolbar are
    // skipped.
    missingId: {
      id = com.belvarel.soco.R.id.btnPlaceOrder;
      TextView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.button_layout;
      CardView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Unqualified R is the imported com.belvarel.soco.R, the same class as the qualified
      // references.
      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.priceHeader;
      PaymentPriceHeader priceHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceHeader == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.secure_payment;
      ImageView securePayment = ViewBindings.findChildViewById(rootView, id);
      if (securePayment == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCashOnDeliveryBinding((ConstraintLayout) rootView, btnPlaceOrder,
          buttonLayout, errorView, h1, line1, priceHeader, securePayment, toolbar);
    }
    // Only a failed lookup reaches here; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
