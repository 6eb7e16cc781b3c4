/*
 * Holds typed references to the views of the use_another_card_dialog layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by ID in a fixed order and builds the instance only when every
 * one is found. The first missing ID aborts with a NullPointerException that names it. The
 * resulting object holds nothing beyond these final view references and the root returned by
 * getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Implements ViewBinding so that code working with any binding can get the layout root through
 * getRoot.
 */
public final class UseAnotherCardDialogBinding implements ViewBinding {
  /**
   * The layout root. bind casts whatever root it is given to LinearLayout, so a root of another
   * class fails with ClassCastException unless an earlier lookup has already failed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once an instance exists, because bind throws
   * before calling the constructor if any lookup returns null.
   */
  @NonNull
  public final TextViewBrandon btnPlaceOrder;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextViewBrandon cardText;

  @NonNull
  public final ConstraintLayout cardsLayout;

  @NonNull
  public final TextViewBrandon changePaymentMethod;

  @NonNull
  public final TextViewBrandon changePaymentMethodTextview;

  @NonNull
  public final LinearLayout creaditCardDetailLayout;

  @NonNull
  public final AppCompatEditText creditCardCVV;

  @NonNull
  public final TextViewBrandon creditCardCVVError;

  @NonNull
  public final TextViewBrandon creditCardCVVLabel;

  @NonNull
  public final AppCompatEditText creditCardExpiry;

  @NonNull
  public final TextViewBrandon creditCardExpiryError;

  @NonNull
  public final TextViewBrandon creditCardExpiryLabel;

  @NonNull
  public final AppCompatEditText creditCardNumber;

  @NonNull
  public final TextViewBrandon creditCardNumberError;

  @NonNull
  public final TextViewBrandon creditCardNumberLabel;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final ConstraintLayout editableLayout;

  @NonNull
  public final TextViewBrandon info;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final ImageView jcbImage;

  /**
   * Refers to the same object as rootView. bind assigns the root itself here instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final ImageView masterImage;

  @NonNull
  public final AppCompatImageView paymentFailedImage;

  @NonNull
  public final ConstraintLayout paymentFailedLayout;

  @NonNull
  public final TextViewBrandon paymentFailedText;

  @NonNull
  public final CheckBox saveDetails;

  @NonNull
  public final ImageView securePayment;

  @NonNull
  public final ImageView visaImage;

  /**
   * Only bind calls this constructor, passing the views in parameter order. Many neighbouring
   * parameters share a type, so swapping two of them would still compile but would wire the wrong
   * view to a field.
   */
  private UseAnotherCardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon btnPlaceOrder, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull LinearLayout cardLayout, @NonNull TextViewBrandon cardText,
      @NonNull ConstraintLayout cardsLayout, @NonNull TextViewBrandon changePaymentMethod,
      @NonNull TextViewBrandon changePaymentMethodTextview,
      @NonNull LinearLayout creaditCardDetailLayout, @NonNull AppCompatEditText creditCardCVV,
      @NonNull TextViewBrandon creditCardCVVError, @NonNull TextViewBrandon creditCardCVVLabel,
      @NonNull AppCompatEditText creditCardExpiry,
      @NonNull TextViewBrandon creditCardExpiryError,
      @NonNull TextViewBrandon creditCardExpiryLabel,
      @NonNull AppCompatEditText creditCardNumber,
      @NonNull TextViewBrandon creditCardNumberError,
      @NonNull TextViewBrandon creditCardNumberLabel, @NonNull AppCompatImageView crossImg,
      @NonNull LinearLayout cvvLayout, @NonNull ConstraintLayout editableLayout,
      @NonNull TextViewBrandon info, @NonNull LinearLayoutCompat infoLayout,
      @NonNull ImageView jcbImage, @NonNull LinearLayout manageLayout,
      @NonNull ImageView masterImage, @NonNull AppCompatImageView paymentFailedImage,
      @NonNull ConstraintLayout paymentFailedLayout, @NonNull TextViewBrandon paymentFailedText,
      @NonNull CheckBox saveDetails, @NonNull ImageView securePayment,
      @NonNull ImageView visaImage) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.buttonLayout = buttonLayout;
    this.cardLayout = cardLayout;
    this.cardText = cardText;
    this.cardsLayout = cardsLayout;
    this.changePaymentMethod = changePaymentMethod;
    this.changePaymentMethodTextview = changePaymentMethodTextview;
    this.creaditCardDetailLayout = creaditCardDetailLayout;
    this.creditCardCVV = creditCardCVV;
    this.creditCardCVVError = creditCardCVVError;
    this.creditCardCVVLabel = creditCardCVVLabel;
    this.creditCardExpiry = creditCardExpiry;
    this.creditCardExpiryError = creditCardExpiryError;
    this.creditCardExpiryLabel = creditCardExpiryLabel;
    this.creditCardNumber = creditCardNumber;
    this.creditCardNumberError = creditCardNumberError;
    this.creditCardNumberLabel = creditCardNumberLabel;
    this.crossImg = crossImg;
    this.cvvLayout = cvvLayout;
    this.editableLayout = editableLayout;
    this.info = info;
    this.infoLayout = infoLayout;
    this.jcbImage = jcbImage;
    this.manageLayout = manageLayout;
    this.masterImage = masterImage;
    this.paymentFailedImage = paymentFailedImage;
    this.paymentFailedLayout = paymentFailedLayout;
    this.paymentFailedText = paymentFailedText;
    this.saveDetails = saveDetails;
    this.securePayment = securePayment;
    this.visaImage = visaImage;
  }

  /**
   * Returns the same root that was given to bind, typed as LinearLayout, so the caller can place
   * the whole layout at once.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * be resolved against, and the caller must add the root itself.
   */
  @NonNull
  public static UseAnotherCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static UseAnotherCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root. Attaching happens separately below, so bind always receives the layout root rather
    // than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.use_another_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseAnotherCardDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the ID being looked up when a
    // lookup fails, can still be read after break.
    int id;
    // Each step sets id first and breaks out of this block on null, skipping the return, so only
    // the first missing view in this order is reported. Example: if card_text is absent, id holds
    // R.id.card_text at the break and the exception names that ID, even if later views are also
    // missing.
    missingId: {
      id = R.id.btn_place_order;
      // findChildViewById returns the type this assignment asks for. A view found under this ID
      // but of another class fails here with ClassCastException rather than the missing-ID error.
      TextViewBrandon btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextViewBrandon cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.cardsLayout;
      ConstraintLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.change_payment_method;
      TextViewBrandon changePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethod == null) {
        break missingId;
      }

      id = R.id.change_payment_method_textview;
      TextViewBrandon changePaymentMethodTextview = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodTextview == null) {
        break missingId;
      }

      id = R.id.creaditCardDetailLayout;
      LinearLayout creaditCardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (creaditCardDetailLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_cvv;
      AppCompatEditText creditCardCVV = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCVV == null) {
        break missingId;
      }

      id = R.id.credit_card_cvv_error;
      TextViewBrandon creditCardCVVError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCVVError == null) {
        break missingId;
      }

      id = R.id.credit_card_cvv_label;
      TextViewBrandon creditCardCVVLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCVVLabel == null) {
        break missingId;
      }

      id = R.id.credit_card_expiry;
      AppCompatEditText creditCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiry == null) {
        break missingId;
      }

      id = R.id.credit_card_expiry_error;
      TextViewBrandon creditCardExpiryError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryError == null) {
        break missingId;
      }

      id = R.id.credit_card_expiry_label;
      TextViewBrandon creditCardExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryLabel == null) {
        break missingId;
      }

      id = R.id.credit_card_number;
      AppCompatEditText creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.credit_card_number_error;
      TextViewBrandon creditCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberError == null) {
        break missingId;
      }

      id = R.id.credit_card_number_label;
      TextViewBrandon creditCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.crossImg;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.cvvLayout;
      LinearLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.editableLayout;
      ConstraintLayout editableLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextViewBrandon info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.jcbImage;
      ImageView jcbImage = ViewBindings.findChildViewById(rootView, id);
      if (jcbImage == null) {
        break missingId;
      }

      // Not looked up and not null-checked, so id is left unchanged here. The root itself serves
      // as manageLayout, and this cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout manageLayout = (LinearLayout) rootView;

      id = R.id.masterImage;
      ImageView masterImage = ViewBindings.findChildViewById(rootView, id);
      if (masterImage == null) {
        break missingId;
      }

      id = R.id.paymentFailedImage;
      AppCompatImageView paymentFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedImage == null) {
        break missingId;
      }

      id = R.id.payment_failed_layout;
      ConstraintLayout paymentFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedLayout == null) {
        break missingId;
      }

      id = R.id.paymentFailedText;
      TextViewBrandon paymentFailedText = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedText == null) {
        break missingId;
      }

      id = R.id.save_details;
      CheckBox saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      id = R.id.securePayment;
      ImageView securePayment = ViewBindings.findChildViewById(rootView, id);
      if (securePayment == null) {
        break missingId;
      }

      id = R.id.visaImage;
      ImageView visaImage = ViewBindings.findChildViewById(rootView, id);
      if (visaImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new UseAnotherCardDialogBinding((LinearLayout) rootView, btnPlaceOrder, buttonLayout,
          cardLayout, cardText, cardsLayout, changePaymentMethod, changePaymentMethodTextview,
          creaditCardDetailLayout, creditCardCVV, creditCardCVVError, creditCardCVVLabel,
          creditCardExpiry, creditCardExpiryError, creditCardExpiryLabel, creditCardNumber,
          creditCardNumberError, creditCardNumberLabel, crossImg, cvvLayout, editableLayout, info,
          infoLayout, jcbImage, manageLayout, masterImage, paymentFailedImage, paymentFailedLayout,
          paymentFailedText, saveDetails, securePayment, visaImage);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName turns it into text of the form package:id/entry, for example ending in
    // id/crossImg when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind or inflate. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
