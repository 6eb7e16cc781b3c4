/*
 * Gives typed access to the special_promo_adapter_layout layout, an image and a text child under a
 * LinearLayout root. Both inflate methods pass the new tree to bind, which finds the two children
 * or throws on the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class SpecialPromoAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromo;

  /**
   * Another binding also declares a field with this id, but each binding searches only under its
   * own root, so the two never resolve to each other's views.
   */
  @NonNull
  public final TextViewBrandon specialPromoValues;

  private SpecialPromoAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPromo, @NonNull TextViewBrandon specialPromoValues) {
    this.rootView = rootView;
    this.ivPromo = ivPromo;
    this.specialPromoValues = specialPromoValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPromoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPromoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, root stays this layout's LinearLayout rather than parent; attaching afterwards
    // by addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.special_promo_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPromoAdapterLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_promo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.specialPromoValues;
      TextViewBrandon specialPromoValues = ViewBindings.findChildViewById(rootView, id);
      if (specialPromoValues == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type fails here with a ClassCastException.
      return new SpecialPromoAdapterLayoutBinding((LinearLayout) rootView, ivPromo,
          specialPromoValues);
    }
    // With iv_promo absent, its id is reported and specialPromoValues is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
