/*
 * Binds the adapter_filter_cancel layout, whose root is itself the only bound view: an
 * AppCompatImageView exposed both as the root and as cancelFilterIv. inflate builds it, and bind
 * wraps it without any child lookups.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class AdapterFilterCancelBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView cancelFilterIv;

  private AdapterFilterCancelBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView cancelFilterIv) {
    this.rootView = rootView;
    this.cancelFilterIv = cancelFilterIv;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterCancelBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root; a null root raises
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cancelFilterIv and rootView end up as the same object; the cast fails with
    // ClassCastException if the layout's root is not an AppCompatImageView.
    AppCompatImageView cancelFilterIv = (AppCompatImageView) rootView;

    return new AdapterFilterCancelBinding((AppCompatImageView) rootView, cancelFilterIv);
  }
}
