/*
 * Binds the image_shop_collection layout, whose CardView root holds one AppCompatImageView looked
 * up under img_exclusive, the same id ImageExclusiveBinding uses for its own layout. inflate
 * builds the tree, and bind checks that child before constructing the binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ImageShopCollectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Named after the img_exclusive id it is looked up by, even though the layout is
   * image_shop_collection.
   */
  @NonNull
  public final AppCompatImageView imgExclusive;

  private ImageShopCollectionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgExclusive) {
    this.rootView = rootView;
    this.imgExclusive = imgExclusive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageShopCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageShopCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself; addView then attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_shop_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageShopCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_exclusive;
      AppCompatImageView imgExclusive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExclusive == null) {
        break missingId;
      }

      // Requires the root to be a CardView; any other type throws ClassCastException.
      return new ImageShopCollectionBinding((CardView) rootView, imgExclusive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
