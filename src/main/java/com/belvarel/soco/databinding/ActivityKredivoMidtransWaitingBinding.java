/*
 * Holds typed references to the views of the activity_kredivo_midtrans_waiting layout, so callers
 * can reach those views without doing their own lookups. Both inflate overloads build the layout
 * and hand its root to bind. bind finds each required child by id and stops at the first one that
 * is absent, throwing with that id's resource name; otherwise it passes every view to the private
 * constructor. The resulting object keeps all references in final fields for its lifetime, and
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class ActivityKredivoMidtransWaitingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root view to ConstraintLayout, so a
   * layout with a different top-level type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView changePaymentMethod;

  @NonNull
  public final TextView changePaymentMethodTextview;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView goToMyOrdersTv;

  /**
   * Filled from R.id.kredivo_2, while kredivoText2 is filled from R.id.kredivo_3, so the digit in
   * each field name is one lower than the digit in its id.
   */
  @NonNull
  public final TextView kredivoText1;

  @NonNull
  public final TextView kredivoText2;

  @NonNull
  public final Button openAppBtn;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTotalValue;

  @NonNull
  public final TextView paymentFailedText;

  @NonNull
  public final LinearLayout paymetFailedLayout;

  @NonNull
  public final TextView referenceNumberValue;

  @NonNull
  public final LinearLayout thirtyMinErrorLayout;

  @NonNull
  public final TextView totalPaymentTextView;

  @NonNull
  public final TextView txtTitleToolbar;

  @NonNull
  public final View viewLine;

  @NonNull
  public final AppCompatImageView waitingTitleImage;

  /**
   * Arguments are stored in the order bind passes them. Many share the TextView type, so swapping
   * two of them here or in bind still compiles but binds the wrong views.
   */
  private ActivityKredivoMidtransWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView changePaymentMethod,
      @NonNull TextView changePaymentMethodTextview, @NonNull ErrorView errorView,
      @NonNull TextView goToMyOrdersTv, @NonNull TextView kredivoText1,
      @NonNull TextView kredivoText2, @NonNull Button openAppBtn, @NonNull TextView orderNumber,
      @NonNull TextView orderTotalValue, @NonNull TextView paymentFailedText,
      @NonNull LinearLayout paymetFailedLayout, @NonNull TextView referenceNumberValue,
      @NonNull LinearLayout thirtyMinErrorLayout, @NonNull TextView totalPaymentTextView,
      @NonNull TextView txtTitleToolbar, @NonNull View viewLine,
      @NonNull AppCompatImageView waitingTitleImage) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.changePaymentMethod = changePaymentMethod;
    this.changePaymentMethodTextview = changePaymentMethodTextview;
    this.errorView = errorView;
    this.goToMyOrdersTv = goToMyOrdersTv;
    this.kredivoText1 = kredivoText1;
    this.kredivoText2 = kredivoText2;
    this.openAppBtn = openAppBtn;
    this.orderNumber = orderNumber;
    this.orderTotalValue = orderTotalValue;
    this.paymentFailedText = paymentFailedText;
    this.paymetFailedLayout = paymetFailedLayout;
    this.referenceNumberValue = referenceNumberValue;
    this.thirtyMinErrorLayout = thirtyMinErrorLayout;
    this.totalPaymentTextView = totalPaymentTextView;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewLine = viewLine;
    this.waitingTitleImage = waitingTitleImage;
  }

  /**
   * Returns the same root view that was given to bind, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not
   * attached; the caller must place it, for example through setContentView.
   */
  @NonNull
  public static ActivityKredivoMidtransWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKredivoMidtransWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. When attachToParent is true
    // the root is then added by hand, so parent must be non-null in that case or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_kredivo_midtrans_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as one already inflated elsewhere.
   * Lookups run in field order, and the first null ends the block.
   */
  @NonNull
  public static ActivityKredivoMidtransWaitingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the failed lookup. For example, if R.id.kredivo_3 is absent, id equals
    // R.id.kredivo_3 at the break, open_app_btn and the later ids are never looked up, and the
    // message ends with kredivo_3's resource name.
    missingId: {
      id = R.id.accountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.change_payment_method;
      TextView changePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethod == null) {
        break missingId;
      }

      id = R.id.change_payment_method_textview;
      TextView changePaymentMethodTextview = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodTextview == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The field goToMyOrdersTv is bound to R.id.go_to_orders_txt. The id and the field name
      // differ, so search by the id when editing the layout.
      id = R.id.go_to_orders_txt;
      TextView goToMyOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (goToMyOrdersTv == null) {
        break missingId;
      }

      id = R.id.kredivo_2;
      TextView kredivoText1 = ViewBindings.findChildViewById(rootView, id);
      if (kredivoText1 == null) {
        break missingId;
      }

      id = R.id.kredivo_3;
      TextView kredivoText2 = ViewBindings.findChildViewById(rootView, id);
      if (kredivoText2 == null) {
        break missingId;
      }

      id = R.id.open_app_btn;
      Button openAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAppBtn == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderTotalValue;
      TextView orderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValue == null) {
        break missingId;
      }

      id = R.id.payment_failed_text;
      TextView paymentFailedText = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedText == null) {
        break missingId;
      }

      id = R.id.paymet_failed_layout;
      LinearLayout paymetFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymetFailedLayout == null) {
        break missingId;
      }

      id = R.id.referenceNumberValue;
      TextView referenceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberValue == null) {
        break missingId;
      }

      id = R.id.thirty_min_error_layout;
      LinearLayout thirtyMinErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinErrorLayout == null) {
        break missingId;
      }

      id = R.id.totalPaymentTextView;
      TextView totalPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentTextView == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      TextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.waitingTitleImage;
      AppCompatImageView waitingTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitleImage == null) {
        break missingId;
      }

      return new ActivityKredivoMidtransWaitingBinding((ConstraintLayout) rootView, accountLayout,
          changePaymentMethod, changePaymentMethodTextview, errorView, goToMyOrdersTv, kredivoText1,
          kredivoText2, openAppBtn, orderNumber, orderTotalValue, paymentFailedText,
          paymetFailedLayout, referenceNumberValue, thirtyMinErrorLayout, totalPaymentTextView,
          txtTitleToolbar, viewLine, waitingTitleImage);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message is readable instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null is what lets callers rely on the @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
