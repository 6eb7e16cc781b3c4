/*
 * Binds the item_selected_product_collection layout, whose FrameLayout root holds a product image
 * and a close image. inflate builds the view and passes it to bind, which finds both children by
 * id. bind either returns the binding or throws with the name of the first child it could not
 * find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemSelectedProductCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageProduct;

  private ItemSelectedProductCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imageProduct) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageProduct = imageProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedProductCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedProductCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params that match that parent
    // without attaching it. Attachment happens only through addView when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_selected_product_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedProductCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // image_close is looked up first, so if both children are absent the error names
      // image_close. The root is then cast to FrameLayout, which throws ClassCastException for any
      // other root type.
      return new ItemSelectedProductCollectionBinding((FrameLayout) rootView, imageClose,
          imageProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
