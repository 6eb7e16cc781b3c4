/*
 * Wraps the product recycler shimmer layout, whose root LinearLayout is also exposed as
 * shimmerProductPlaceholder. inflate builds the layout and bind wraps the root, with no child
 * lookups that could fail.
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

public final class ShimmerProductRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shimmerProductPlaceholder;

  private ShimmerProductRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shimmerProductPlaceholder) {
    this.rootView = rootView;
    this.shimmerProductPlaceholder = shimmerProductPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerProductRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerProductRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_product_recycler, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerProductRecyclerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The placeholder field is not a child lookup: it is the root itself, so it and getRoot always
    // return the same view.
    LinearLayout shimmerProductPlaceholder = (LinearLayout) rootView;

    return new ShimmerProductRecyclerBinding((LinearLayout) rootView, shimmerProductPlaceholder);
  }
}
