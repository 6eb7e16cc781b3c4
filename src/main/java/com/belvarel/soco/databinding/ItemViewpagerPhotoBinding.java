/*
 * Wraps the item_viewpager_photo layout, a CardView holding two ImageViews and a LinearLayout, in
 * a binding with one final field per child. inflate produces the tree, and bind resolves the three
 * children in fixed order, returning the binding only when all three exist under the root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemViewpagerPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCrop;

  @NonNull
  public final ImageView imageViewPure;

  @NonNull
  public final LinearLayout linearAddPhotoIcon;

  /**
   * Only bind calls this, so each field refers to a view inside rootView.
   */
  private ItemViewpagerPhotoBinding(@NonNull CardView rootView, @NonNull ImageView imageCrop,
      @NonNull ImageView imageViewPure, @NonNull LinearLayout linearAddPhotoIcon) {
    this.rootView = rootView;
    this.imageCrop = imageCrop;
    this.imageViewPure = imageViewPure;
    this.linearAddPhotoIcon = linearAddPhotoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_viewpager_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The three lookups run in the order image_crop, image_view_pure, linear_add_photo_icon; the
    // first null stops the search, so later views are not checked.
    missingId: {
      id = R.id.image_crop;
      ImageView imageCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageCrop == null) {
        break missingId;
      }

      id = R.id.image_view_pure;
      ImageView imageViewPure = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPure == null) {
        break missingId;
      }

      id = R.id.linear_add_photo_icon;
      LinearLayout linearAddPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearAddPhotoIcon == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above breaks out on null before reaching
      // this constructor call.
      return new ItemViewpagerPhotoBinding((CardView) rootView, imageCrop, imageViewPure,
          linearAddPhotoIcon);
    }
    // getResourceName turns the stored int id back into its package:type/entry name, so with
    // image_view_pure absent the text reads like ...:id/image_view_pure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
