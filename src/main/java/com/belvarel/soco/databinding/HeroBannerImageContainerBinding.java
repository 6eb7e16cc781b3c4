/*
 * Binds the hero_banner_image_container layout, whose root is itself a CardView holding an image.
 * bind searches only for the image. The card field is filled from the root, so the same object is
 * exposed both by getRoot and as imageCard.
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

public final class HeroBannerImageContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Same instance as rootView, set from the cast in bind.
   */
  @NonNull
  public final CardView imageCard;

  private HeroBannerImageContainerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull CardView imageCard) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroBannerImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroBannerImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to parent only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hero_banner_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroBannerImageContainerBinding bind(@NonNull View rootView) {
    int id;
    // Only R.id.image can be missing, so it is the only id the error path can report.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The card is the root itself, taken by cast rather than by lookup, so no null check
      // applies. A root that is not a CardView throws ClassCastException here.
      CardView imageCard = (CardView) rootView;

      return new HeroBannerImageContainerBinding((CardView) rootView, image, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
