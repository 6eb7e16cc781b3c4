/*
 * Binds layout_banner_best_seller, which exposes no child views, so the binding only wraps its
 * ConstraintLayout root and inflate passes straight through to bind.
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

public final class LayoutBannerBestSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutBannerBestSellerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBestSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBestSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_best_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBestSellerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not checked at runtime. This explicit test makes a
    // null root fail with a NullPointerException named rootView; without it, casting null would
    // succeed and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutBannerBestSellerBinding((ConstraintLayout) rootView);
  }
}
