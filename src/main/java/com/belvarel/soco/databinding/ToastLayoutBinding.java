/*
 * Wraps the toast_layout view, whose root is itself the TextView used for the message, so bind
 * performs no child lookups.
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

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the same TextView as rootView, so setting text on message changes the root.
   */
  @NonNull
  public final TextView message;

  private ToastLayoutBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The only check bind makes. A null root fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same view, cast twice. A root of another type throws
    // ClassCastException.
    return new ToastLayoutBinding((TextView) rootView, (TextView) rootView);
  }
}
