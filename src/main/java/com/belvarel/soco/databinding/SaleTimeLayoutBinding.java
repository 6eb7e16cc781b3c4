/*
 * Binds sale_time_layout, whose root is itself the only bound view. bind casts the root to
 * TextView and stores it both as the root and as saleTime, so there is no ID lookup and no
 * missing-view error.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class SaleTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView saleTime;

  private SaleTimeLayoutBinding(@NonNull TextView rootView, @NonNull TextView saleTime) {
    this.rootView = rootView;
    this.saleTime = saleTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; a true attachToParent then adds the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sale_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleTimeLayoutBinding bind(@NonNull View rootView) {
    // With no lookup that can fail, the only check is this explicit null test, which throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // saleTime and rootView are the same object. A root of any other type makes this cast throw
    // ClassCastException.
    TextView saleTime = (TextView) rootView;

    return new SaleTimeLayoutBinding((TextView) rootView, saleTime);
  }
}
