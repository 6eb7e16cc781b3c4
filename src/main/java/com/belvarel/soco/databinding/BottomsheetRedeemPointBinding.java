/*
 * Holds typed references to the views of the bottomsheet_redeem_point layout under a
 * ConstraintLayout root, including a redeem Button, an ErrorView, a NumberPicker, several image
 * views and four text views. Both inflate overloads build the view tree and then pass it to bind.
 * bind searches for eleven children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The twelfth public field, constraint1, is not searched for: it is the
 * root itself. A returned instance therefore has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.NumberPicker;

public final class BottomsheetRedeemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRedeem;

  /**
   * Always the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ErrorView errorViewPoint;

  @NonNull
  public final ImageView imageSp;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView infoIconImageView;

  @NonNull
  public final NumberPicker numberPickerSp;

  @NonNull
  public final AppCompatImageView rectangleImageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvRedeemInfo;

  @NonNull
  public final TextView tvRedeemText;

  @NonNull
  public final View view;

  /**
   * Private: bind calls this only after all eleven lookups succeed, which is what lets every field
   * be NonNull.
   */
  private BottomsheetRedeemPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRedeem, @NonNull ConstraintLayout constraint1,
      @NonNull ErrorView errorViewPoint, @NonNull ImageView imageSp,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView infoIconImageView,
      @NonNull NumberPicker numberPickerSp, @NonNull AppCompatImageView rectangleImageView,
      @NonNull TextView text1, @NonNull TextView tvRedeemInfo, @NonNull TextView tvRedeemText,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.constraint1 = constraint1;
    this.errorViewPoint = errorViewPoint;
    this.imageSp = imageSp;
    this.imgClose = imgClose;
    this.infoIconImageView = infoIconImageView;
    this.numberPickerSp = numberPickerSp;
    this.rectangleImageView = rectangleImageView;
    this.text1 = text1;
    this.tvRedeemInfo = tvRedeemInfo;
    this.tvRedeemText = tvRedeemText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRedeemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root has none
    // until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRedeemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off at this point so that inflate returns the layout root rather than
    // the parent; the parent only supplies layout params, and the optional attach is done below.
    View root = inflater.inflate(R.layout.bottomsheet_redeem_point, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRedeemPointBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both imgClose and text1 are absent, the message
      // names imgClose.
      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only among
      // the root's descendants and would never return the root. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, which happens before any later lookup runs.
      ConstraintLayout constraint1 = (ConstraintLayout) rootView;

      id = R.id.errorViewPoint;
      ErrorView errorViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (errorViewPoint == null) {
        break missingId;
      }

      id = R.id.imageSp;
      ImageView imageSp = ViewBindings.findChildViewById(rootView, id);
      if (imageSp == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.infoIconImageView;
      AppCompatImageView infoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoIconImageView == null) {
        break missingId;
      }

      id = R.id.numberPickerSp;
      // Must be the project's NumberPicker type; the generic findChildViewById result is assigned
      // straight to this typed local.
      NumberPicker numberPickerSp = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerSp == null) {
        break missingId;
      }

      id = R.id.rectangleImageView;
      AppCompatImageView rectangleImageView = ViewBindings.findChildViewById(rootView, id);
      if (rectangleImageView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvRedeemInfo;
      TextView tvRedeemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemInfo == null) {
        break missingId;
      }

      id = R.id.tvRedeemText;
      TextView tvRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and constraint1 end up referring to the
      // same object.
      return new BottomsheetRedeemPointBinding((ConstraintLayout) rootView, btnRedeem,
          constraint1, errorViewPoint, imageSp, imgClose, infoIconImageView, numberPickerSp,
          rectangleImageView, text1, tvRedeemInfo, tvRedeemText, view);
    }
    // The name has the form package:type/entry, for example
    // "com.belvarel.soco:id/numberPickerSp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
