/*
 * Holds typed references to the views of the credit_card_delete_dialog layout, so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up five child views by ID in a fixed order and throws on the first one it cannot find, so
 * a binding that is returned has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CreditCardView;
import com.belvarel.soco.view.TextViewBrandon;

public final class CreditCardDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextViewBrandon continueBtn;

  @NonNull
  public final CreditCardView creditCardView;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final TextViewBrandon deleteText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private CreditCardDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull TextViewBrandon continueBtn,
      @NonNull CreditCardView creditCardView, @NonNull AppCompatImageView crossImg,
      @NonNull TextViewBrandon deleteText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.continueBtn = continueBtn;
    this.creditCardView = creditCardView;
    this.crossImg = crossImg;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it, and
   * attaching is done below by hand. If attachToParent is true the parent must not be null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static CreditCardDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardDeleteDialogBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. When a break leaves the block, id still holds the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextViewBrandon continueBtn = ViewBindings.findChildViewById(rootView, R.id.continueBtn);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.creditCardView;
      CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, R.id.creditCardView);
      if (creditCardView == null) {
        break missingId;
      }

      id = R.id.crossImg;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, R.id.crossImg);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextViewBrandon deleteText = ViewBindings.findChildViewById(rootView, R.id.delete_text);
      if (deleteText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CreditCardDeleteDialogBinding((LinearLayout) rootView, cardLayout, continueBtn,
          creditCardView, crossImg, deleteText);
    }
    // This is reached only through a break. getResourceName turns the integer ID into its full
    // "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
