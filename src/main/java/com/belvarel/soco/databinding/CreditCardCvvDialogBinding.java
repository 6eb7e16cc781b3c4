/*
 * Gives typed access to the views of the credit_card_cvv_dialog layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes it to bind, which resolves nine children by ID
 * and throws a NullPointerException naming the first absent one, so each field of a returned
 * instance is non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CreditCardView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.otpview.OtpTextView;

/**
 * Instances come only from bind. There is no public field for the root, which callers reach only
 * through getRoot.
 */
public final class CreditCardCvvDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextViewBrandon confiramtionText;

  @NonNull
  public final CreditCardView creditCardView;

  @NonNull
  public final TextViewBrandon cvvLabel;

  /**
   * The name and ID match a field in CreditCardActivityBinding, but the type here is
   * ConstraintLayout rather than LinearLayout, because each binding follows its own layout's
   * declaration of R.id.cvvLayout.
   */
  @NonNull
  public final ConstraintLayout cvvLayout;

  @NonNull
  public final OtpTextView cvvView;

  @NonNull
  public final TextViewBrandon info;

  @NonNull
  public final TextViewBrandon placeOrderBtn;

  private CreditCardCvvDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull AppCompatImageView closeBtn,
      @NonNull TextViewBrandon confiramtionText, @NonNull CreditCardView creditCardView,
      @NonNull TextViewBrandon cvvLabel, @NonNull ConstraintLayout cvvLayout,
      @NonNull OtpTextView cvvView, @NonNull TextViewBrandon info,
      @NonNull TextViewBrandon placeOrderBtn) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.closeBtn = closeBtn;
    this.confiramtionText = confiramtionText;
    this.creditCardView = creditCardView;
    this.cvvLabel = cvvLabel;
    this.cvvLayout = cvvLayout;
    this.cvvView = cvvView;
    this.info = info;
    this.placeOrderBtn = placeOrderBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardCvvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static CreditCardCvvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_cvv_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardCvvDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Uses the same labelled-block pattern: id is set before each lookup so the failure code below
    // can name the view, and the success path returns from inside the block.
    missingId: {
      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confiramtion_text;
      TextViewBrandon confiramtionText = ViewBindings.findChildViewById(rootView, id);
      if (confiramtionText == null) {
        break missingId;
      }

      id = R.id.creditCardView;
      CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = R.id.cvvLabel;
      TextViewBrandon cvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = R.id.cvvLayout;
      ConstraintLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      // OtpTextView is resolved by the same generic lookup, so the view under R.id.cvvView must be
      // of that class or a subclass, or the assignment throws ClassCastException.
      id = R.id.cvvView;
      OtpTextView cvvView = ViewBindings.findChildViewById(rootView, id);
      if (cvvView == null) {
        break missingId;
      }

      id = R.id.info;
      TextViewBrandon info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.placeOrderBtn;
      TextViewBrandon placeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderBtn == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException.
      return new CreditCardCvvDialogBinding((LinearLayout) rootView, cardLayout, closeBtn,
          confiramtionText, creditCardView, cvvLabel, cvvLayout, cvvView, info, placeOrderBtn);
    }
    // Runs only after a break, with id holding the failed lookup's ID. For example, a missing
    // placeOrderBtn makes the message end in id/placeOrderBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
