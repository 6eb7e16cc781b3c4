/*
 * Binds the views of the bank transfer detail layout to typed fields, so a screen can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and builds the holder only when every lookup
 * succeeds. The first id that finds nothing stops the search with a NullPointerException naming
 * that id. The fields never change after construction, and getRoot hands back the top-level
 * FrameLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds one final reference per view the screen uses. The constructor is private, so instances
 * come only from bind, and every looked-up field is non-null once an instance exists.
 */
public final class ActivityBankTransferDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind passes the same object for rootLayout,
   * so both fields refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextViewBrandon accountNumber;

  @NonNull
  public final TextView accountNumberTitle;

  @NonNull
  public final AppCompatImageView bankImage;

  @NonNull
  public final TextView changePaymentMethod;

  @NonNull
  public final TextView changePaymentMethodTextview;

  @NonNull
  public final TextView completePaymentDateTimeTextview;

  @NonNull
  public final TextView completePaymentInTextview;

  @NonNull
  public final RelativeLayout completePaymentViewRelativeLayout;

  @NonNull
  public final TextView confirmPaymentBtn;

  @NonNull
  public final TextViewBrandon copyAccountText;

  @NonNull
  public final TextViewBrandon copyAmountText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView howToPayMsg;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView ptBelvaRelText;

  @NonNull
  public final TextView referenceNumberValue;

  /**
   * Not found by an id lookup: bind casts the root view itself into this field, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextViewBrandon totalAmountWithCode;

  @NonNull
  public final TextView totalPaymentText;

  @NonNull
  public final TextView transferText;

  @NonNull
  public final TextView txtTitleToolbar;

  @NonNull
  public final View viewLine;

  @NonNull
  public final AppCompatImageView waitingTitleImage;

  /**
   * Only stores its arguments. bind is the sole caller and checks each looked-up view for null
   * before calling, so none of them arrives here as null.
   */
  private ActivityBankTransferDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull TextViewBrandon accountNumber,
      @NonNull TextView accountNumberTitle, @NonNull AppCompatImageView bankImage,
      @NonNull TextView changePaymentMethod, @NonNull TextView changePaymentMethodTextview,
      @NonNull TextView completePaymentDateTimeTextview, @NonNull TextView completePaymentInTextview,
      @NonNull RelativeLayout completePaymentViewRelativeLayout,
      @NonNull TextView confirmPaymentBtn, @NonNull TextViewBrandon copyAccountText,
      @NonNull TextViewBrandon copyAmountText, @NonNull ErrorView errorView,
      @NonNull TextView howToPayMsg, @NonNull TextView orderNumberTextView,
      @NonNull TextView ptBelvaRelText, @NonNull TextView referenceNumberValue,
      @NonNull FrameLayout rootLayout, @NonNull TextViewBrandon totalAmountWithCode,
      @NonNull TextView totalPaymentText, @NonNull TextView transferText,
      @NonNull TextView txtTitleToolbar, @NonNull View viewLine,
      @NonNull AppCompatImageView waitingTitleImage) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountNumber = accountNumber;
    this.accountNumberTitle = accountNumberTitle;
    this.bankImage = bankImage;
    this.changePaymentMethod = changePaymentMethod;
    this.changePaymentMethodTextview = changePaymentMethodTextview;
    this.completePaymentDateTimeTextview = completePaymentDateTimeTextview;
    this.completePaymentInTextview = completePaymentInTextview;
    this.completePaymentViewRelativeLayout = completePaymentViewRelativeLayout;
    this.confirmPaymentBtn = confirmPaymentBtn;
    this.copyAccountText = copyAccountText;
    this.copyAmountText = copyAmountText;
    this.errorView = errorView;
    this.howToPayMsg = howToPayMsg;
    this.orderNumberTextView = orderNumberTextView;
    this.ptBelvaRelText = ptBelvaRelText;
    this.referenceNumberValue = referenceNumberValue;
    this.rootLayout = rootLayout;
    this.totalAmountWithCode = totalAmountWithCode;
    this.totalPaymentText = totalPaymentText;
    this.transferText = transferText;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewLine = viewLine;
    this.waitingTitleImage = waitingTitleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so any layout parameters the root declares are
   * not applied until the root is added to a container.
   */
  @NonNull
  public static ActivityBankTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false keeps the
    // returned view as the layout's own root rather than the parent, which bind needs; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_bank_transfer_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView. The id being tried is stored in id before each
   * lookup, so if a lookup returns null the labeled block is left with id still naming the missing
   * view.
   */
  @NonNull
  public static ActivityBankTransferDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor call and falls through to the exception
    // below. A full pass ends in the return inside the block.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // order is reported. For example, if both bankImage and errorView are absent, the message
      // names bankImage.
      id = R.id.accountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextViewBrandon accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountNumberTitle;
      TextView accountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTitle == null) {
        break missingId;
      }

      id = R.id.bankImage;
      AppCompatImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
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

      id = R.id.complete_payment_date_time_textview;
      TextView completePaymentDateTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentDateTimeTextview == null) {
        break missingId;
      }

      id = R.id.completePaymentInTextview;
      TextView completePaymentInTextview = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentInTextview == null) {
        break missingId;
      }

      id = R.id.complete_payment_view_relative_layout;
      RelativeLayout completePaymentViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.confirm_payment_btn;
      TextView confirmPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentBtn == null) {
        break missingId;
      }

      id = R.id.copy_account_text;
      TextViewBrandon copyAccountText = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountText == null) {
        break missingId;
      }

      id = R.id.copy_amount_text;
      TextViewBrandon copyAmountText = ViewBindings.findChildViewById(rootView, id);
      if (copyAmountText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.how_to_pay_msg;
      TextView howToPayMsg = ViewBindings.findChildViewById(rootView, id);
      if (howToPayMsg == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      // The field ptBelvaRelText is filled from the view with id pt_social_bella_text. The field
      // name and the id differ, so a search by either name alone will not find the other.
      id = R.id.pt_social_bella_text;
      TextView ptBelvaRelText = ViewBindings.findChildViewById(rootView, id);
      if (ptBelvaRelText == null) {
        break missingId;
      }

      id = R.id.reference_number_value;
      TextView referenceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated, because findChildViewById
      // searches only the root's children. A root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-id exception.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.total_amount_with_code;
      TextViewBrandon totalAmountWithCode = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountWithCode == null) {
        break missingId;
      }

      id = R.id.totalPaymentText;
      TextView totalPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentText == null) {
        break missingId;
      }

      id = R.id.transfer_text;
      TextView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.txtTitleToolbar;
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

      // The root is cast again for the rootView field; it is the same object already cast into
      // rootLayout.
      return new ActivityBankTransferDetailBinding((FrameLayout) rootView, accountLayout,
          accountNumber, accountNumberTitle, bankImage, changePaymentMethod,
          changePaymentMethodTextview, completePaymentDateTimeTextview, completePaymentInTextview,
          completePaymentViewRelativeLayout, confirmPaymentBtn, copyAccountText, copyAmountText,
          errorView, howToPayMsg, orderNumberTextView, ptBelvaRelText, referenceNumberValue,
          rootLayout, totalAmountWithCode, totalPaymentText, transferText, txtTitleToolbar, viewLine,
          waitingTitleImage);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message shows a readable id. If the id is not a known resource,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind, and callers never
    // receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
