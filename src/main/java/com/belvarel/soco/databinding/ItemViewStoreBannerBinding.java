/*
 * Binds item_view_store_banner, whose LinearLayout root holds an image and a CardView, to final
 * fields. Lookup goes image first, then imageCard, so when both are absent the error names image.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewStoreBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView imageCard;

  /**
   * Fields are final and set once here; getRoot returns the LinearLayout that bind received.
   */
  private ItemViewStoreBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull CardView imageCard) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is the same class as the imported R, so both resolve ids from one
    // resource table.
    View root = inflater.inflate(com.belvarel.soco.R.layout.item_view_store_banner, parent,
        false);
    // Attaching happens only after inflation, so in that case the returned binding's root is a
    // child of parent; bind runs either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewStoreBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step; a root of any other type throws
      // ClassCastException even though both children were found.
      return new ItemViewStoreBannerBinding((LinearLayout) rootView, image, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
