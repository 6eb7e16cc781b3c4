/*
 * Gives direct access to the product image, name and quantity views of the
 * adapter_feature_collection layout, under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind, which locates the three children by ID. bind then either returns a binding
 * with final fields or throws a NullPointerException naming the first child it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AdapterFeatureCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  /**
   * Private so callers obtain instances only through inflate or bind, which guarantee all three
   * child views are present before construction.
   */
  private AdapterFeatureCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView productImage, @NonNull TextView productName,
      @NonNull TextView productQuantity) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.productQuantity = productQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeatureCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeatureCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent adds the root to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_feature_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeatureCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Example: if product_name is missing, id holds R.id.product_name when the break leaves the
    // block, so that name is what the exception reports, and product_quantity is never looked up.
    missingId: {
      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found; a root of
      // another type fails here with ClassCastException.
      return new AdapterFeatureCollectionBinding((ConstraintLayout) rootView, productImage,
          productName, productQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
