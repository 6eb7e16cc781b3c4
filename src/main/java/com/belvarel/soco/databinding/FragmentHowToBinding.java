/*
 * Wraps the how-to layout, whose only bound view is its FrameLayout root. inflate delegates to
 * bind, which does no child lookups.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class FragmentHowToBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHowToBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToBinding bind(@NonNull View rootView) {
    // bind checks only for a null root, then casts it. A root of any type other than FrameLayout
    // fails with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHowToBinding((FrameLayout) rootView);
  }
}
