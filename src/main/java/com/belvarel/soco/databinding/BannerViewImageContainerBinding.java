/*
 * Binds the banner image container layout, whose root is a CardView holding a single required
 * image view. bind finds the image child and reuses the root itself as imageCard; if the image is
 * absent it throws a NullPointerException naming the id. The inflate overloads build the layout
 * and pass its root to bind.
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

public final class BannerViewImageContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Refers to the same CardView as rootView; it comes from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final CardView imageCard;

  private BannerViewImageContainerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image,
      @NonNull CardView imageCard) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
  }

  @NonNull
  public static BannerViewImageContainerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      CardView imageCard = (CardView) rootView;

      return new BannerViewImageContainerBinding((CardView) rootView, image, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BannerViewImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the inflater only borrows parent for layout params. The
    // view is added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.belvarel.soco.R.layout.banner_view_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
