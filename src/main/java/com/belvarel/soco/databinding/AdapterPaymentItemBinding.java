/*
 * Gives typed access to six child views of the adapter_payment_item layout, whose root is a
 * LinearLayout. Inflation goes through the three-argument inflate, which passes the root to bind.
 * bind resolves the six child IDs in order and returns the holder only if every one is found. The
 * promo container and the nested payment_method ConstraintLayout are separate fields, so code can
 * change each without another lookup.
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

public final class AdapterPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appliedPromoLl;

  @NonNull
  public final TextView newText;

  @NonNull
  public final AppCompatImageView paymentImage;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView promoTextTv;

  /**
   * Private; bind is the only caller and passes six non-null children plus the root cast to
   * LinearLayout.
   */
  private AdapterPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appliedPromoLl, @NonNull TextView newText,
      @NonNull AppCompatImageView paymentImage, @NonNull ConstraintLayout paymentMethod,
      @NonNull TextView paymentText, @NonNull TextView promoTextTv) {
    this.rootView = rootView;
    this.appliedPromoLl = appliedPromoLl;
    this.newText = newText;
    this.paymentImage = paymentImage;
    this.paymentMethod = paymentMethod;
    this.paymentText = paymentText;
    this.promoTextTv = promoTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate always returns the layout root,
    // which bind needs; addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.adapter_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs mix snake_case and camelCase names (paymentImage, paymentText); each must match the
    // layout exactly or the lookup returns null and bind throws.
    missingId: {
      id = R.id.applied_promo_ll;
      LinearLayout appliedPromoLl = ViewBindings.findChildViewById(rootView, id);
      if (appliedPromoLl == null) {
        break missingId;
      }

      id = R.id.new_text;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.paymentImage;
      AppCompatImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_method;
      // A view found under this ID but of another class makes the implicit cast in this assignment
      // throw ClassCastException before the null check.
      ConstraintLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.promo_text_tv;
      TextView promoTextTv = ViewBindings.findChildViewById(rootView, id);
      if (promoTextTv == null) {
        break missingId;
      }

      return new AdapterPaymentItemBinding((LinearLayout) rootView, appliedPromoLl, newText,
          paymentImage, paymentMethod, paymentText, promoTextTv);
    }
    // id holds the failing ID, which getResourceName turns into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
