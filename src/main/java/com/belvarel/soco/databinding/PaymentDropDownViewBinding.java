/*
 * Holds the payment_drop_down_view layout. Its root LinearLayout is the only bound view, so bind
 * needs no child lookups, and getRoot and dropDownView return the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class PaymentDropDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dropDownView;

  private PaymentDropDownViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropDownView) {
    this.rootView = rootView;
    this.dropDownView = dropDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.payment_drop_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDropDownViewBinding bind(@NonNull View rootView) {
    // bind has no children to resolve, so this null root is its only reported failure. A root of
    // another type fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout dropDownView = (LinearLayout) rootView;

    return new PaymentDropDownViewBinding((LinearLayout) rootView, dropDownView);
  }
}
