/*
 * Binds the views of the credit_card_view layout, whose root is a CardView, to typed fields.
 * inflate builds the layout, attaches it to a parent if requested, and passes the root to bind.
 * bind looks up seven children by ID in a fixed order and stops with an exception at the first one
 * it cannot find. It then builds the binding, with cardViewMainLayout and rootView both set to the
 * root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CreditCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon cardExpiredLabel;

  @NonNull
  public final TextViewBrandon cardMaskedNumber;

  @NonNull
  public final TextViewBrandon cardNumberLabel;

  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  /**
   * This is the same object as rootView and getRoot(); it is not looked up as a child.
   */
  @NonNull
  public final CardView cardViewMainLayout;

  @NonNull
  public final TextViewBrandon deleteCreditCard;

  /**
   * This is a second CardView, found as a child by ID, unlike cardViewMainLayout, which is the
   * root.
   */
  @NonNull
  public final CardView imageCardView;

  private CreditCardViewBinding(@NonNull CardView rootView,
      @NonNull TextViewBrandon cardExpiredLabel, @NonNull TextViewBrandon cardMaskedNumber,
      @NonNull TextViewBrandon cardNumberLabel, @NonNull ImageView cardTypeImage,
      @NonNull ConstraintLayout cardViewLayout, @NonNull CardView cardViewMainLayout,
      @NonNull TextViewBrandon deleteCreditCard, @NonNull CardView imageCardView) {
    this.rootView = rootView;
    this.cardExpiredLabel = cardExpiredLabel;
    this.cardMaskedNumber = cardMaskedNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.cardTypeImage = cardTypeImage;
    this.cardViewLayout = cardViewLayout;
    this.cardViewMainLayout = cardViewMainLayout;
    this.deleteCreditCard = deleteCreditCard;
    this.imageCardView = imageCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the view gets no parent-based layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.credit_card_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a null result breaks out of the block, id
    // identifies the view that was missing. The order of the checks decides which ID gets reported
    // when several are absent.
    int id;
    missingId: {
      id = R.id.cardExpiredLabel;
      TextViewBrandon cardExpiredLabel = ViewBindings.findChildViewById(rootView, R.id.cardExpiredLabel);
      if (cardExpiredLabel == null) {
        break missingId;
      }

      id = R.id.cardMaskedNumber;
      TextViewBrandon cardMaskedNumber = ViewBindings.findChildViewById(rootView, R.id.cardMaskedNumber);
      if (cardMaskedNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextViewBrandon cardNumberLabel = ViewBindings.findChildViewById(rootView, R.id.cardNumberLabel);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.cardTypeImage;
      ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, R.id.cardTypeImage);
      if (cardTypeImage == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, R.id.cardViewLayout);
      if (cardViewLayout == null) {
        break missingId;
      }

      // The root is used as cardViewMainLayout directly, so it needs no id update or null check.
      // The cast throws a ClassCastException if the layout's root is not a CardView.
      CardView cardViewMainLayout = (CardView) rootView;

      id = R.id.deleteCreditCard;
      TextViewBrandon deleteCreditCard = ViewBindings.findChildViewById(rootView, R.id.deleteCreditCard);
      if (deleteCreditCard == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, R.id.imageCardView);
      if (imageCardView == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each lookup above returned a view.
      return new CreditCardViewBinding((CardView) rootView, cardExpiredLabel, cardMaskedNumber,
          cardNumberLabel, cardTypeImage, cardViewLayout, cardViewMainLayout, deleteCreditCard,
          imageCardView);
    }
    // This is reached only after a break. It converts the failing ID to its resource name and
    // raises a NullPointerException that names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
