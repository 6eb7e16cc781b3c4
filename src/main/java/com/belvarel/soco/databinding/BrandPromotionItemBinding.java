/*
 * Wraps the promotion item layout, whose root is the only view it exposes, under both getRoot and
 * itemLayout. bind checks no child ids, so it cannot fail on a missing view; it fails only on a
 * null root or on a root that is not a ConstraintLayout.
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

import java.util.Objects;

public final class BrandPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  private BrandPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandPromotionItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would be stored
    // silently in both fields.
    Objects.requireNonNull(rootView, "rootView");

    // Same object as rootView; the cast throws ClassCastException for any other root type.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    return new BrandPromotionItemBinding((ConstraintLayout) rootView, itemLayout);
  }
}
