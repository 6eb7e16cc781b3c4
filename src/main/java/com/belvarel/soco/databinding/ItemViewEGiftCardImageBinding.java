/*
 * Gives typed access to the item_view_e_gift_card_image layout: its ConstraintLayout root, also
 * held as eGiftCardImagesCl, and two image views named multiple_image and single_image. inflate
 * builds the tree and always finishes in bind. bind requires both images and throws naming
 * whichever is found missing first.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemViewEGiftCardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout eGiftCardImagesCl;

  @NonNull
  public final AppCompatImageView multipleImage;

  @NonNull
  public final AppCompatImageView singleImage;

  private ItemViewEGiftCardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eGiftCardImagesCl, @NonNull AppCompatImageView multipleImage,
      @NonNull AppCompatImageView singleImage) {
    this.rootView = rootView;
    this.eGiftCardImagesCl = eGiftCardImagesCl;
    this.multipleImage = multipleImage;
    this.singleImage = singleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEGiftCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEGiftCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so parent only supplies layout params. The addView below
    // attaches the root and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_e_gift_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEGiftCardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast before any lookup. A layout whose root is not a ConstraintLayout
      // therefore fails here with ClassCastException, never with the missing-id message.
      ConstraintLayout eGiftCardImagesCl = (ConstraintLayout) rootView;

      id = R.id.multiple_image;
      AppCompatImageView multipleImage = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage == null) {
        break missingId;
      }

      id = R.id.single_image;
      AppCompatImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      return new ItemViewEGiftCardImageBinding((ConstraintLayout) rootView, eGiftCardImagesCl,
          multipleImage, singleImage);
    }
    // id still holds multiple_image or single_image, whichever lookup returned null first.
    // getResourceName expands it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
