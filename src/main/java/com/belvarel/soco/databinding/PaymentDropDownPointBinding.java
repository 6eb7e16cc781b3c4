/*
 * Holds the views of the payment_drop_down_point layout. inflate builds the view tree and hands
 * its root to bind, and bind can also take a root the caller already has. bind looks up the two
 * required text views under that root and keeps them with it. It throws instead of returning a
 * partial binding, so every field of a returned instance is non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PaymentDropDownPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView serialPoint;

  private PaymentDropDownPointBinding(@NonNull LinearLayout rootView, @NonNull TextView point,
      @NonNull TextView serialPoint) {
    this.rootView = rootView;
    this.point = point;
    this.serialPoint = serialPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDropDownPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDropDownPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, but passing parent still lets it build
    // layout params for the parent. Adding the view happens only when the flag asks for it, and
    // then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.payment_drop_down_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDropDownPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break lands on the error path knowing which view was
    // missing. For example, if point is found but serialPoint is not, the message names
    // serialPoint.
    missingId: {
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, R.id.point);
      if (point == null) {
        break missingId;
      }

      id = R.id.serialPoint;
      TextView serialPoint = ViewBindings.findChildViewById(rootView, R.id.serialPoint);
      if (serialPoint == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new PaymentDropDownPointBinding((LinearLayout) rootView, point, serialPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
