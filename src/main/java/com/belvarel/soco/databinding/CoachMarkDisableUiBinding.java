/*
 * Wraps the coach_mark_disable_ui layout, whose root is a ConstraintLayout and which exposes no
 * child views, so bind only checks and casts the root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class CoachMarkDisableUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CoachMarkDisableUiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkDisableUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkDisableUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coach_mark_disable_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMarkDisableUiBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null rootView is rejected here with
    // a NullPointerException naming the parameter; no child ids are searched, so any
    // ConstraintLayout is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CoachMarkDisableUiBinding((ConstraintLayout) rootView);
  }
}
