/*
 * Wraps the root LinearLayout of the empty_view_get_member_top_user layout; no child views are
 * bound. Both inflate methods end in bind, which also accepts a view inflated elsewhere.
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

public final class EmptyViewGetMemberTopUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyViewGetMemberTopUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewGetMemberTopUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewGetMemberTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies parent's layout params. The view is
    // attached separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_view_get_member_top_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewGetMemberTopUserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new EmptyViewGetMemberTopUserBinding((LinearLayout) rootView);
  }
}
