/*
 * Holds the payment_price_header layout. bind finds eleven child views under a LinearLayout root
 * and passes them, with the root, to the private constructor. The views are containers, one image,
 * text views including a TextViewBrandon, and two plain View spacers. Every field is required:
 * bind stops at the first id it cannot resolve and throws. The two inflate overloads differ only
 * in parent and attach handling, and both finish in bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PaymentPriceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLl;

  @NonNull
  public final AppCompatImageView imgRp;

  @NonNull
  public final LinearLayout linearPrice;

  /**
   * Because the field is typed TextViewBrandon, the view under noAddedCost must be that class. The
   * lookup returns the declared type unchecked, so a mismatch throws ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final TextViewBrandon noAddedCost;

  @NonNull
  public final LinearLayout noExtraCostLl;

  /**
   * priceHeaderLine and viewSpace are kept as plain View. Callers get only base View methods, such
   * as visibility or layout params, unless they cast.
   */
  @NonNull
  public final View priceHeaderLine;

  @NonNull
  public final TextView textSocoPoints;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final LinearLayout voucherEligiblell;

  private PaymentPriceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLl, @NonNull AppCompatImageView imgRp,
      @NonNull LinearLayout linearPrice, @NonNull TextViewBrandon noAddedCost,
      @NonNull LinearLayout noExtraCostLl, @NonNull View priceHeaderLine,
      @NonNull TextView textSocoPoints, @NonNull TextView totalPrice,
      @NonNull TextView totalTextView, @NonNull View viewSpace,
      @NonNull LinearLayout voucherEligiblell) {
    this.rootView = rootView;
    this.constraintLl = constraintLl;
    this.imgRp = imgRp;
    this.linearPrice = linearPrice;
    this.noAddedCost = noAddedCost;
    this.noExtraCostLl = noExtraCostLl;
    this.priceHeaderLine = priceHeaderLine;
    this.textSocoPoints = textSocoPoints;
    this.totalPrice = totalPrice;
    this.totalTextView = totalTextView;
    this.viewSpace = viewSpace;
    this.voucherEligiblell = voucherEligiblell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPriceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPriceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params. The view is added below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.payment_price_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPriceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every step saves its id before the lookup, so a break carries the missing view's id. For
    // example, a layout with everything up to textSocoPoints but no totalPrice reports totalPrice,
    // and totalTextView, viewSpace and voucherEligiblell are never looked up.
    missingId: {
      id = R.id.constraint_ll;
      ConstraintLayout constraintLl = ViewBindings.findChildViewById(rootView, R.id.constraint_ll);
      if (constraintLl == null) {
        break missingId;
      }

      id = R.id.img_rp;
      AppCompatImageView imgRp = ViewBindings.findChildViewById(rootView, R.id.img_rp);
      if (imgRp == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, R.id.linear_price);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.noAddedCost;
      TextViewBrandon noAddedCost = ViewBindings.findChildViewById(rootView, R.id.noAddedCost);
      if (noAddedCost == null) {
        break missingId;
      }

      id = R.id.noExtraCostLl;
      LinearLayout noExtraCostLl = ViewBindings.findChildViewById(rootView, R.id.noExtraCostLl);
      if (noExtraCostLl == null) {
        break missingId;
      }

      id = R.id.priceHeaderLine;
      View priceHeaderLine = ViewBindings.findChildViewById(rootView, R.id.priceHeaderLine);
      if (priceHeaderLine == null) {
        break missingId;
      }

      id = R.id.textSocoPoints;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, R.id.textSocoPoints);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, R.id.totalPrice);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, R.id.totalTextView);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, R.id.viewSpace);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.voucherEligiblell;
      LinearLayout voucherEligiblell = ViewBindings.findChildViewById(rootView, R.id.voucherEligiblell);
      if (voucherEligiblell == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new PaymentPriceHeaderBinding((LinearLayout) rootView, constraintLl, imgRp,
          linearPrice, noAddedCost, noExtraCostLl, priceHeaderLine, textSocoPoints, totalPrice,
          totalTextView, viewSpace, voucherEligiblell);
    }
    // The missing id is turned into its package:type/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
