/*
 * Gives typed, non-null access to the views of the activity_virtual_account layout, whose root is
 * a FrameLayout. The layout is inflated by either inflate overload and then passed to bind, or
 * bind is called on a root inflated elsewhere. bind resolves each child view by its id in turn and
 * keeps the current id in a local, so the first absent view can be reported by its resource name
 * in a NullPointerException. Only after every lookup succeeds does it call the private
 * constructor, so a binding never holds a null field and its references never change afterwards.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView;

public final class ActivityVirtualAccountBinding implements ViewBinding {
  /**
   * The top-level FrameLayout, which is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView accountNoTitleTv;

  @NonNull
  public final TextViewBrandon accountNumber;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final AppCompatImageView bankImages;

  @NonNull
  public final TextView changePaymentMethod;

  @NonNull
  public final TextView changePaymentMethodTextview;

  @NonNull
  public final TextView checkOrderStatus;

  @NonNull
  public final TextView completePaymentInTextview;

  @NonNull
  public final RelativeLayout completePaymentViewRelativeLayout;

  @NonNull
  public final TextViewBrandon copyText;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView goToMyOrdersTv;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final LinearLayout paymetFailedLayout;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final LinearLayout thirtyMinErrorLayout;

  @NonNull
  public final TextView txtTitleToolbar;

  /**
   * Typed as a plain View, so it is matched by id alone and accepts any view class at that id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final AppCompatImageView waitingTitleImage;

  /**
   * Private, and bind is its only caller. The arguments must line up with this parameter list,
   * because many parameters share the TextView type and a swap would still compile.
   */
  private ActivityVirtualAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView accountNoTitleTv,
      @NonNull TextViewBrandon accountNumber, @NonNull TextView amountTv,
      @NonNull AppCompatImageView bankImages, @NonNull TextView changePaymentMethod,
      @NonNull TextView changePaymentMethodTextview, @NonNull TextView checkOrderStatus,
      @NonNull TextView completePaymentInTextview,
      @NonNull RelativeLayout completePaymentViewRelativeLayout, @NonNull TextViewBrandon copyText,
      @NonNull TextView dateTimeTv, @NonNull ErrorView errorView, @NonNull TextView goToMyOrdersTv,
      @NonNull TextView orderNumberTextView, @NonNull PaymentDropDownView paymentDropDown,
      @NonNull LinearLayout paymetFailedLayout, @NonNull TextView referenceNumber,
      @NonNull LinearLayout thirtyMinErrorLayout, @NonNull TextView txtTitleToolbar,
      @NonNull View viewLine, @NonNull AppCompatImageView waitingTitleImage) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountNoTitleTv = accountNoTitleTv;
    this.accountNumber = accountNumber;
    this.amountTv = amountTv;
    this.bankImages = bankImages;
    this.changePaymentMethod = changePaymentMethod;
    this.changePaymentMethodTextview = changePaymentMethodTextview;
    this.checkOrderStatus = checkOrderStatus;
    this.completePaymentInTextview = completePaymentInTextview;
    this.completePaymentViewRelativeLayout = completePaymentViewRelativeLayout;
    this.copyText = copyText;
    this.dateTimeTv = dateTimeTv;
    this.errorView = errorView;
    this.goToMyOrdersTv = goToMyOrdersTv;
    this.orderNumberTextView = orderNumberTextView;
    this.paymentDropDown = paymentDropDown;
    this.paymetFailedLayout = paymetFailedLayout;
    this.referenceNumber = referenceNumber;
    this.thirtyMinErrorLayout = thirtyMinErrorLayout;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewLine = viewLine;
    this.waitingTitleImage = waitingTitleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityVirtualAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's root and not parent,
    // and that keeps the FrameLayout cast in bind valid. Attaching happens just after.
    View root = inflater.inflate(R.layout.activity_virtual_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still holds the failing one.
    int id;
    // Breaking out of this labelled block skips the return and goes straight to the error path.
    missingId: {
      id = R.id.accountLayout;
      // findChildViewById returns null rather than throwing when no descendant of rootView carries
      // the id, and the null checks below rely on this.
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountNoTitleTv;
      TextView accountNoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNoTitleTv == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextViewBrandon accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bankImages;
      AppCompatImageView bankImages = ViewBindings.findChildViewById(rootView, id);
      if (bankImages == null) {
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

      id = R.id.check_order_status;
      TextView checkOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderStatus == null) {
        break missingId;
      }

      id = R.id.completePaymentInTextview;
      TextView completePaymentInTextview = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentInTextview == null) {
        break missingId;
      }

      id = R.id.completePaymentViewRelativeLayout;
      RelativeLayout completePaymentViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextViewBrandon copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      // The error view's id in this layout, taken from R so it follows resource renumbering.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.go_to_my_orders_tv;
      TextView goToMyOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (goToMyOrdersTv == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.payment_drop_down;
      // The result is assigned to a PaymentDropDownView, so a view of another class under this id
      // would throw a ClassCastException here instead of being reported as missing.
      PaymentDropDownView paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      id = R.id.paymetFailedLayout;
      LinearLayout paymetFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymetFailedLayout == null) {
        break missingId;
      }

      id = R.id.reference_number;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.thirtyMinErrorLayout;
      LinearLayout thirtyMinErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinErrorLayout == null) {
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

      // The cast requires rootView to be a FrameLayout. A view of another type throws a
      // ClassCastException, but only after all lookups have passed.
      return new ActivityVirtualAccountBinding((FrameLayout) rootView, accountLayout,
          accountNoTitleTv, accountNumber, amountTv, bankImages, changePaymentMethod,
          changePaymentMethodTextview, checkOrderStatus, completePaymentInTextview,
          completePaymentViewRelativeLayout, copyText, dateTimeTv, errorView, goToMyOrdersTv,
          orderNumberTextView, paymentDropDown, paymetFailedLayout, referenceNumber,
          thirtyMinErrorLayout, txtTitleToolbar, viewLine, waitingTitleImage);
    }
    // Example: with every view up to dateTimeTv present but the error view absent, id equals
    // R.id.errorView, so the message is the fixed prefix followed by that id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
