/*
 * Binds the gift_amount_content layout, exposing its ConstraintLayout root and three required text
 * views. The root is stored twice, privately for getRoot and publicly as constraintlayout, so both
 * references point to the same view. inflate always delegates to bind. bind finds the text views
 * in order and throws on the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GiftAmountContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, because bind assigns the cast root
   * to it.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final TextView textSquare;

  @NonNull
  public final TextView textSquareDiscount;

  @NonNull
  public final TextView textSquareStrike;

  private GiftAmountContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull TextView textSquare,
      @NonNull TextView textSquareDiscount, @NonNull TextView textSquareStrike) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.textSquare = textSquare;
    this.textSquareDiscount = textSquareDiscount;
    this.textSquareStrike = textSquareStrike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftAmountContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAmountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result. Attaching with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_amount_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAmountContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is not a lookup and cannot fail; a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      // From here on, id names the view being looked for, so a break reports it. For example, if
      // text_square_discount is missing, text_square_strike is not checked.
      id = R.id.text_square;
      TextView textSquare = ViewBindings.findChildViewById(rootView, id);
      if (textSquare == null) {
        break missingId;
      }

      id = R.id.text_square_discount;
      TextView textSquareDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textSquareDiscount == null) {
        break missingId;
      }

      id = R.id.text_square_strike;
      TextView textSquareStrike = ViewBindings.findChildViewById(rootView, id);
      if (textSquareStrike == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as the public
      // constraintlayout field.
      return new GiftAmountContentBinding((ConstraintLayout) rootView, constraintlayout, textSquare,
          textSquareDiscount, textSquareStrike);
    }
    // This is reached only through a break; it converts the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
