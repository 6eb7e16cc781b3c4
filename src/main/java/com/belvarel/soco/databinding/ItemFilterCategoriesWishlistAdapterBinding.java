/*
 * Binds a filter-category row, inflated from R.layout.item_filter_categories_wishlist_adapter, to
 * typed fields for its check image, label text and view1. Both inflate overloads funnel into bind,
 * which treats the root itself as containerItem and then resolves the three children in order,
 * throwing on the first absent id. All references belong to the one tree held by rootView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemFilterCategoriesWishlistAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final ImageView itemFilterImgCheck;

  @NonNull
  public final TextView itemFilterImgText;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view1;

  private ItemFilterCategoriesWishlistAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull ImageView itemFilterImgCheck,
      @NonNull TextView itemFilterImgText, @NonNull View view1) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.itemFilterImgCheck = itemFilterImgCheck;
    this.itemFilterImgText = itemFilterImgText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoriesWishlistAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoriesWishlistAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false here; adding to the parent
    // happens separately, so bind sees only the row root.
    View root = inflater.inflate(R.layout.item_filter_categories_wishlist_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoriesWishlistAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // containerItem is the root itself; a root that is not a ConstraintLayout fails this cast
      // with ClassCastException before any child lookup.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.itemFilterImgCheck;
      ImageView itemFilterImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImgCheck == null) {
        break missingId;
      }

      id = R.id.itemFilterImgText;
      TextView itemFilterImgText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImgText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemFilterCategoriesWishlistAdapterBinding((ConstraintLayout) rootView,
          containerItem, itemFilterImgCheck, itemFilterImgText, view1);
    }
    // id still holds the last lookup attempted, e.g. R.id.view1 when only that child is absent, so
    // the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Because an absent child throws here, every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
