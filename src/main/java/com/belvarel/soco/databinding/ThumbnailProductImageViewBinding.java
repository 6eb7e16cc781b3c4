/*
 * Gives typed access to the thumbnail_product_image_view layout, whose root is a CardView that
 * holds an image. inflate inflates the layout and hands it to bind, which finds the image by id
 * and builds the binding. A missing image id ends in a NullPointerException that names it.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailProductImageViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * This is not a separate child: bind fills it with the root itself, so imageContainer and
   * getRoot() return the same CardView.
   */
  @NonNull
  public final CardView imageContainer;

  private ThumbnailProductImageViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull CardView imageContainer) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailProductImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailProductImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the CardView root. When
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(com.belvarel.soco.R.layout.thumbnail_product_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailProductImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs before the constructor. A root that is not a CardView fails here with
      // ClassCastException even though the image was found.
      CardView imageContainer = (CardView) rootView;

      return new ThumbnailProductImageViewBinding((CardView) rootView, image, imageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
