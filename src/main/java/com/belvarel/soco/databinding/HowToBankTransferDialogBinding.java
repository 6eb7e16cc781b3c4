/*
 * Binds the how_to_bank_transfer_dialog layout, rooted at a ConstraintLayout, to twenty-four typed
 * references for its account, order, payment and divider views. Callers either inflate the layout
 * or wrap an existing tree with bind. bind sets id before each lookup, checks the required
 * children in the order of the fields, and on the first null jumps out of the labeled block to
 * throw with that ID's resource name. On success the constructor stores every reference in a final
 * field, so the binding reflects only the tree it was built from. mainLayout is not looked up; it
 * is the root view under a second name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class HowToBankTransferDialogBinding implements ViewBinding {
  /**
   * The root of the inflated tree. mainLayout holds the same object, so getRoot and mainLayout are
   * interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextViewBrandon accountNumber;

  @NonNull
  public final TextViewBrandon accountNumberTitle;

  @NonNull
  public final AppCompatImageView bankImages;

  @NonNull
  public final TextViewBrandon copyAmountText;

  @NonNull
  public final TextViewBrandon copyText;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final ErrorView errorViewDialog;

  @NonNull
  public final TextViewBrandon immediatelyPaymentText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextViewBrandon makePaymentText;

  @NonNull
  public final TextViewBrandon orderNumberTextView;

  @NonNull
  public final TextViewBrandon orderTotalValue;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final TextViewBrandon paymentLastDate;

  @NonNull
  public final TextViewBrandon referenceNumberValue;

  @NonNull
  public final TextViewBrandon totalPaymentNo;

  @NonNull
  public final TextViewBrandon totalPaymentTitle;

  @NonNull
  public final TextViewBrandon transferAccount;

  @NonNull
  public final TextViewBrandon transferTextview;

  /**
   * view, viewDivider and viewLine are typed as plain View, so the lookup accepts a view of any
   * class with these IDs, and callers must cast to use subclass methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLine;

  /**
   * Private because bind is the only caller; it passes the twenty-four references in field order,
   * with rootView and mainLayout being the same view.
   */
  private HowToBankTransferDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull TextViewBrandon accountNumber,
      @NonNull TextViewBrandon accountNumberTitle, @NonNull AppCompatImageView bankImages,
      @NonNull TextViewBrandon copyAmountText, @NonNull TextViewBrandon copyText,
      @NonNull ImageView crossImg, @NonNull ErrorView errorViewDialog,
      @NonNull TextViewBrandon immediatelyPaymentText, @NonNull ConstraintLayout mainLayout,
      @NonNull TextViewBrandon makePaymentText, @NonNull TextViewBrandon orderNumberTextView,
      @NonNull TextViewBrandon orderTotalValue, @NonNull LinearLayout paymentDetailsLayout,
      @NonNull PaymentDropDownView paymentDropDown, @NonNull TextViewBrandon paymentLastDate,
      @NonNull TextViewBrandon referenceNumberValue, @NonNull TextViewBrandon totalPaymentNo,
      @NonNull TextViewBrandon totalPaymentTitle, @NonNull TextViewBrandon transferAccount,
      @NonNull TextViewBrandon transferTextview, @NonNull View view, @NonNull View viewDivider,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountNumber = accountNumber;
    this.accountNumberTitle = accountNumberTitle;
    this.bankImages = bankImages;
    this.copyAmountText = copyAmountText;
    this.copyText = copyText;
    this.crossImg = crossImg;
    this.errorViewDialog = errorViewDialog;
    this.immediatelyPaymentText = immediatelyPaymentText;
    this.mainLayout = mainLayout;
    this.makePaymentText = makePaymentText;
    this.orderNumberTextView = orderNumberTextView;
    this.orderTotalValue = orderTotalValue;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.paymentDropDown = paymentDropDown;
    this.paymentLastDate = paymentLastDate;
    this.referenceNumberValue = referenceNumberValue;
    this.totalPaymentNo = totalPaymentNo;
    this.totalPaymentTitle = totalPaymentTitle;
    this.transferAccount = transferAccount;
    this.transferTextview = transferTextview;
    this.view = view;
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToBankTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToBankTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so that the returned view is the layout root that
    // bind expects. parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.how_to_bank_transfer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToBankTransferDialogBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a break leaves it holding the ID that came back null. The
    // lookup order decides which ID is reported when several are absent.
    int id;
    missingId: {
      id = R.id.accountLayout;
      // Each findChildViewById result is cast on assignment, so a view with the right ID but the
      // wrong class throws ClassCastException here rather than the missing-view exception.
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextViewBrandon accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountNumberTitle;
      TextViewBrandon accountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTitle == null) {
        break missingId;
      }

      id = R.id.bankImages;
      AppCompatImageView bankImages = ViewBindings.findChildViewById(rootView, id);
      if (bankImages == null) {
        break missingId;
      }

      id = R.id.copyAmountText;
      TextViewBrandon copyAmountText = ViewBindings.findChildViewById(rootView, id);
      if (copyAmountText == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextViewBrandon copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.crossImg;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.errorViewDialog;
      ErrorView errorViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDialog == null) {
        break missingId;
      }

      id = R.id.immediatelyPaymentText;
      TextViewBrandon immediatelyPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyPaymentText == null) {
        break missingId;
      }

      // mainLayout is the root itself, taken by cast instead of lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the nine lookups before it have
      // run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.makePaymentText;
      TextViewBrandon makePaymentText = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentText == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextViewBrandon orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalValue;
      TextViewBrandon orderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValue == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLayout;
      LinearLayout paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.paymentDropDown;
      // If only this child were absent, the thirteen lookups before it would pass and the break
      // would leave id set to paymentDropDown's ID.
      PaymentDropDownView paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      id = R.id.paymentLastDate;
      TextViewBrandon paymentLastDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentLastDate == null) {
        break missingId;
      }

      id = R.id.referenceNumberValue;
      TextViewBrandon referenceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberValue == null) {
        break missingId;
      }

      id = R.id.totalPaymentNo;
      TextViewBrandon totalPaymentNo = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentNo == null) {
        break missingId;
      }

      id = R.id.totalPaymentTitle;
      TextViewBrandon totalPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentTitle == null) {
        break missingId;
      }

      id = R.id.transferAccount;
      TextViewBrandon transferAccount = ViewBindings.findChildViewById(rootView, id);
      if (transferAccount == null) {
        break missingId;
      }

      id = R.id.transferTextview;
      TextViewBrandon transferTextview = ViewBindings.findChildViewById(rootView, id);
      if (transferTextview == null) {
        break missingId;
      }

      // view is looked up like the others, so a layout that lacks it fails even though all twenty
      // lookups before it succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded. The root is cast again for rootView, so rootView and
      // mainLayout refer to the same view.
      return new HowToBankTransferDialogBinding((ConstraintLayout) rootView, accountLayout,
          accountNumber, accountNumberTitle, bankImages, copyAmountText, copyText, crossImg,
          errorViewDialog, immediatelyPaymentText, mainLayout, makePaymentText, orderNumberTextView,
          orderTotalValue, paymentDetailsLayout, paymentDropDown, paymentLastDate,
          referenceNumberValue, totalPaymentNo, totalPaymentTitle, transferAccount,
          transferTextview, view, viewDivider, viewLine);
    }
    // id still holds the ID that failed, and its resource name appears in the message, for example
    // "com.belvarel.soco:id/paymentDropDown".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
