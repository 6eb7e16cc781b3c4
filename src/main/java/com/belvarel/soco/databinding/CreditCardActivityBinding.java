/*
 * Gives typed access to the views of the credit_card_activity layout, so callers can use them
 * without repeated ID lookups. A caller gets an instance from inflate, which builds the view tree
 * and hands its root to bind, or by calling bind directly on a tree it already has. bind resolves
 * each required child by resource ID and throws a NullPointerException naming the first absent
 * one, so every public field of a returned instance is non-null. All fields are final and set once
 * by the private constructor, so an instance never changes after bind returns it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Instances come only from bind, because the constructor is private. The root view must be a
 * ConstraintLayout, because bind casts it to one.
 */
public final class CreditCardActivityBinding implements ViewBinding {
  /**
   * Holds the root that getRoot returns. The public rootLayout field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child with the matching ID in credit_card_activity. The field type
   * is the class bind expects for that ID, so a view of another class under the same ID fails in
   * bind instead of being stored.
   */
  @NonNull
  public final LinearLayoutCompat addNewCard;

  @NonNull
  public final ConstraintLayout bankImageLayout;

  @NonNull
  public final TextViewBrandon btnPlaceOrder;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView cancelAddingNewCard;

  @NonNull
  public final FrameLayout cancelAddingNewCardLayout;

  @NonNull
  public final TextViewBrandon cardCount;

  @NonNull
  public final RecyclerView cardRecyclerView;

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
  public final LinearLayout cvvLayout;

  @NonNull
  public final ConstraintLayout editableLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView goToMyOrdersTv;

  @NonNull
  public final TextViewBrandon info;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final ImageView jcbImage;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextViewBrandon manageCards;

  @NonNull
  public final ImageView masterImage;

  @NonNull
  public final TextViewBrandon msg1;

  @NonNull
  public final TextView orderCancelStatus;

  @NonNull
  public final AppCompatImageView paymentFailedImage;

  @NonNull
  public final ConstraintLayout paymentFailedLayout;

  @NonNull
  public final TextViewBrandon paymentFailedText;

  /**
   * Not found by ID lookup: bind casts the root view itself into this field, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox saveDetails;

  @NonNull
  public final ConstraintLayout savedCardLayout;

  @NonNull
  public final ImageView securePayment;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final LinearLayoutCompat useAnotherCard;

  @NonNull
  public final ImageView visaImage;

  /**
   * Only stores references and does no lookup or check of its own, so it relies on bind to pass
   * non-null views. Many parameters share a type, such as the TextViewBrandon ones, so the
   * compiler cannot catch two swapped arguments, and the call in bind must keep exactly this
   * parameter order.
   */
  private CreditCardActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addNewCard, @NonNull ConstraintLayout bankImageLayout,
      @NonNull TextViewBrandon btnPlaceOrder, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull TextView cancelAddingNewCard, @NonNull FrameLayout cancelAddingNewCardLayout,
      @NonNull TextViewBrandon cardCount, @NonNull RecyclerView cardRecyclerView,
      @NonNull TextViewBrandon changePaymentMethod,
      @NonNull TextViewBrandon changePaymentMethodTextview,
      @NonNull LinearLayout creaditCardDetailLayout, @NonNull AppCompatEditText creditCardCVV,
      @NonNull TextViewBrandon creditCardCVVError, @NonNull TextViewBrandon creditCardCVVLabel,
      @NonNull AppCompatEditText creditCardExpiry,
      @NonNull TextViewBrandon creditCardExpiryError,
      @NonNull TextViewBrandon creditCardExpiryLabel,
      @NonNull AppCompatEditText creditCardNumber,
      @NonNull TextViewBrandon creditCardNumberError,
      @NonNull TextViewBrandon creditCardNumberLabel, @NonNull LinearLayout cvvLayout,
      @NonNull ConstraintLayout editableLayout, @NonNull ErrorView errorView,
      @NonNull TextView goToMyOrdersTv, @NonNull TextViewBrandon info,
      @NonNull LinearLayoutCompat infoLayout, @NonNull ImageView jcbImage,
      @NonNull LinearLayout layoutContainer, @NonNull TextViewBrandon manageCards,
      @NonNull ImageView masterImage, @NonNull TextViewBrandon msg1,
      @NonNull TextView orderCancelStatus, @NonNull AppCompatImageView paymentFailedImage,
      @NonNull ConstraintLayout paymentFailedLayout,
      @NonNull TextViewBrandon paymentFailedText, @NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox saveDetails, @NonNull ConstraintLayout savedCardLayout,
      @NonNull ImageView securePayment, @NonNull ToolbarContent toolbar,
      @NonNull LinearLayoutCompat useAnotherCard, @NonNull ImageView visaImage) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.bankImageLayout = bankImageLayout;
    this.btnPlaceOrder = btnPlaceOrder;
    this.buttonLayout = buttonLayout;
    this.cancelAddingNewCard = cancelAddingNewCard;
    this.cancelAddingNewCardLayout = cancelAddingNewCardLayout;
    this.cardCount = cardCount;
    this.cardRecyclerView = cardRecyclerView;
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
    this.cvvLayout = cvvLayout;
    this.editableLayout = editableLayout;
    this.errorView = errorView;
    this.goToMyOrdersTv = goToMyOrdersTv;
    this.info = info;
    this.infoLayout = infoLayout;
    this.jcbImage = jcbImage;
    this.layoutContainer = layoutContainer;
    this.manageCards = manageCards;
    this.masterImage = masterImage;
    this.msg1 = msg1;
    this.orderCancelStatus = orderCancelStatus;
    this.paymentFailedImage = paymentFailedImage;
    this.paymentFailedLayout = paymentFailedLayout;
    this.paymentFailedText = paymentFailedText;
    this.rootLayout = rootLayout;
    this.saveDetails = saveDetails;
    this.savedCardLayout = savedCardLayout;
    this.securePayment = securePayment;
    this.toolbar = toolbar;
    this.useAnotherCard = useAnotherCard;
    this.visaImage = visaImage;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params generated from a container, and
   * the caller must attach it wherever it is needed.
   */
  @NonNull
  public static CreditCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CreditCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater uses parent only to build the root's
    // layout params from its layout_ attributes. The actual attaching is done separately below, so
    // the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.credit_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends both inflate paths through bind, so a freshly inflated tree gets the same checks as a
    // tree passed in by a caller.
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters. The id variable always holds the
   * ID of the lookup just attempted, which is how the code after the labelled block names the
   * missing view.
   */
  @NonNull
  public static CreditCardActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block replaces early returns: a missing view breaks out to the error code below
    // it, and the success path returns from inside. The code after the block therefore runs only
    // on failure.
    missingId: {
      // id must be assigned before the lookup. If it were assigned afterwards, a failed lookup
      // would report the previous view's ID.
      id = R.id.add_new_card;
      // findChildViewById is generic, so the cast to LinearLayoutCompat happens on this
      // assignment. A view of another class under this ID throws ClassCastException here and never
      // reaches the null check.
      LinearLayoutCompat addNewCard = ViewBindings.findChildViewById(rootView, id);
      // Null means rootView has no child with this ID. The break skips every later lookup, so when
      // several views are absent only the first one in this order is reported.
      if (addNewCard == null) {
        break missingId;
      }

      // Every later block repeats these three steps with its own ID and type. Adding a view means
      // adding a block, a field, a constructor parameter and an argument in the final call, each
      // in the same relative order.
      id = R.id.bankImageLayout;
      ConstraintLayout bankImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankImageLayout == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      TextViewBrandon btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_adding_new_card;
      TextView cancelAddingNewCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddingNewCard == null) {
        break missingId;
      }

      id = R.id.cancelAddingNewCardLayout;
      FrameLayout cancelAddingNewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddingNewCardLayout == null) {
        break missingId;
      }

      id = R.id.card_count;
      TextViewBrandon cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.card_recycler_view;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.changePaymentMethod;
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

      id = R.id.creditCardCVV;
      AppCompatEditText creditCardCVV = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCVV == null) {
        break missingId;
      }

      id = R.id.creditCardCVVError;
      TextViewBrandon creditCardCVVError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCVVError == null) {
        break missingId;
      }

      id = R.id.creditCardCVVLabel;
      TextViewBrandon creditCardCVVLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCVVLabel == null) {
        break missingId;
      }

      id = R.id.creditCardExpiry;
      AppCompatEditText creditCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiry == null) {
        break missingId;
      }

      id = R.id.creditCardExpiryError;
      TextViewBrandon creditCardExpiryError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryError == null) {
        break missingId;
      }

      id = R.id.creditCardExpiryLabel;
      TextViewBrandon creditCardExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryLabel == null) {
        break missingId;
      }

      id = R.id.creditCardNumber;
      AppCompatEditText creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.creditCardNumberError;
      TextViewBrandon creditCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberError == null) {
        break missingId;
      }

      id = R.id.creditCardNumberLabel;
      TextViewBrandon creditCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberLabel == null) {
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

      // ErrorView, TextViewBrandon and ToolbarContent are resolved like the platform views. The
      // layout must declare each ID with that class or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.goToMyOrdersTv;
      TextView goToMyOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (goToMyOrdersTv == null) {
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

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.manageCards;
      TextViewBrandon manageCards = ViewBindings.findChildViewById(rootView, id);
      if (manageCards == null) {
        break missingId;
      }

      id = R.id.masterImage;
      ImageView masterImage = ViewBindings.findChildViewById(rootView, id);
      if (masterImage == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextViewBrandon msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.order_cancel_status;
      TextView orderCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelStatus == null) {
        break missingId;
      }

      id = R.id.paymentFailedImage;
      AppCompatImageView paymentFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedImage == null) {
        break missingId;
      }

      id = R.id.paymentFailedLayout;
      ConstraintLayout paymentFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedLayout == null) {
        break missingId;
      }

      id = R.id.paymentFailedText;
      TextViewBrandon paymentFailedText = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedText == null) {
        break missingId;
      }

      // No lookup and no null check here. A root that is not a ConstraintLayout throws
      // ClassCastException at this line, after all earlier lookups have succeeded, and not the
      // NullPointerException below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.saveDetails;
      CheckBox saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      id = R.id.savedCardLayout;
      ConstraintLayout savedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedCardLayout == null) {
        break missingId;
      }

      id = R.id.securePayment;
      ImageView securePayment = ViewBindings.findChildViewById(rootView, id);
      if (securePayment == null) {
        break missingId;
      }

      // Uses the fully qualified R, which is the same class as the imported R, so this ID resolves
      // exactly like the others.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useAnotherCard;
      LinearLayoutCompat useAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (useAnotherCard == null) {
        break missingId;
      }

      // This is the last of the 41 ID lookups. Reaching the return below means every one of them
      // found a view.
      id = R.id.visaImage;
      ImageView visaImage = ViewBindings.findChildViewById(rootView, id);
      if (visaImage == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter. The cast already succeeded for
      // rootLayout, so both fields receive the same object.
      return new CreditCardActivityBinding((ConstraintLayout) rootView, addNewCard, bankImageLayout,
          btnPlaceOrder, buttonLayout, cancelAddingNewCard, cancelAddingNewCardLayout, cardCount,
          cardRecyclerView, changePaymentMethod, changePaymentMethodTextview, creaditCardDetailLayout,
          creditCardCVV, creditCardCVVError, creditCardCVVLabel, creditCardExpiry,
          creditCardExpiryError, creditCardExpiryLabel, creditCardNumber, creditCardNumberError,
          creditCardNumberLabel, cvvLayout, editableLayout, errorView, goToMyOrdersTv, info,
          infoLayout, jcbImage, layoutContainer, manageCards, masterImage, msg1, orderCancelStatus,
          paymentFailedImage, paymentFailedLayout, paymentFailedText, rootLayout, saveDetails,
          savedCardLayout, securePayment, toolbar, useAnotherCard, visaImage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form, so a missing card_count view gives a message ending in id/card_count. If the ID has no
    // resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
