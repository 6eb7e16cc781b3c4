/*
 * Wraps the item_best_seller_categories layout, whose ConstraintLayout root has no child views
 * bound by id, so the holder exposes only getRoot. inflate builds the tree and passes its root to
 * bind, which only checks the root for null and casts it.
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

public final class ItemBestSellerCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBestSellerCategoriesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestSellerCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestSellerCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_best_seller_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestSellerCategoriesBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null root throws a
    // NullPointerException with the message "rootView" instead of producing a holder with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new ItemBestSellerCategoriesBinding((ConstraintLayout) rootView);
  }
}
