/*
 * Wraps a header layout whose LinearLayout root is the only view this binding holds, since no
 * child views are looked up by id. inflate builds the layout, and bind only checks the root for
 * null and casts it.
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

public final class ViewGetMemberTopUserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewGetMemberTopUserHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetMemberTopUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetMemberTopUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_get_member_top_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetMemberTopUserHeaderBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check makes a null root fail here
    // rather than yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ViewGetMemberTopUserHeaderBinding((LinearLayout) rootView);
  }
}
