/*
 * Binds the polling add layout, whose only bound view is its LinearLayout root, so mainHeaderView
 * and getRoot return the same object. The inflate overloads build the tree and pass it to bind,
 * which does no child lookups.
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

public final class ViewPollingAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainHeaderView;

  private ViewPollingAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainHeaderView) {
    this.rootView = rootView;
    this.mainHeaderView = mainHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards means parent must exist when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_polling_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollingAddBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout mainHeaderView = (LinearLayout) rootView;
    return new ViewPollingAddBinding((LinearLayout) rootView, mainHeaderView);
  }
}
