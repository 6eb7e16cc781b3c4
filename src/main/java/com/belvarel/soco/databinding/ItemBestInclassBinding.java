/*
 * Gives typed access to item_best_inclass, a ConstraintLayout root holding a product card, a brand
 * image and a bottom text. inflate creates the tree from the layout resource and passes it to
 * bind. bind resolves the three ids in order and wraps them with the root, and a missing id ends
 * in a NullPointerException carrying its resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemBestInclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final ImageView imageBrandName;

  @NonNull
  public final TextView textBottom;

  private ItemBestInclassBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardProduct,
      @NonNull ImageView imageBrandName, @NonNull TextView textBottom) {
    this.rootView = rootView;
    this.cardProduct = cardProduct;
    this.imageBrandName = imageBrandName;
    this.textBottom = textBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestInclassBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the view is inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestInclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, so bind receives the ConstraintLayout
    // root itself.
    View root = inflater.inflate(R.layout.item_best_inclass, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestInclassBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves its id in id and breaks past the return. Falling out of this block
    // therefore always means a view is missing.
    missingId: {
      id = R.id.card_product;
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.image_brand_name;
      ImageView imageBrandName = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandName == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all three lookups succeeded.
      return new ItemBestInclassBinding((ConstraintLayout) rootView, cardProduct, imageBrandName,
          textBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
