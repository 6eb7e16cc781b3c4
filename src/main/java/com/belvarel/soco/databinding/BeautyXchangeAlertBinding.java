/*
 * Binding for the beauty_xchange_alert layout, which exposes only its LinearLayout root and no
 * child views. The inflate overloads create the layout and pass the root to bind, which checks it
 * and wraps it.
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

public final class BeautyXchangeAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BeautyXchangeAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyXchangeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyXchangeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beauty_xchange_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyXchangeAlertBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard. A null root fails at once,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BeautyXchangeAlertBinding((LinearLayout) rootView);
  }
}
