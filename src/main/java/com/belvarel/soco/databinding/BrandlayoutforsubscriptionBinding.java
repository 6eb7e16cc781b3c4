/*
 * Binds the brandlayoutforsubscription layout, whose FrameLayout root holds one required
 * AppCompatImageView. inflate builds the tree and hands it to bind; bind finds the image, then
 * reuses the root as linearBrandContent, so that field and getRoot return the same view.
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

public final class BrandlayoutforsubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgBrand;

  @NonNull
  public final FrameLayout linearBrandContent;

  private BrandlayoutforsubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgBrand, @NonNull FrameLayout linearBrandContent) {
    this.rootView = rootView;
    this.imgBrand = imgBrand;
    this.linearBrandContent = linearBrandContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandlayoutforsubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandlayoutforsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent still
    // supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.brandlayoutforsubscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandlayoutforsubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A missing img_brand breaks to the throw after this block, which reports the id by its
    // resource name.
    missingId: {
      id = R.id.img_brand;
      AppCompatImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      // Unlike the brand view binding, the root cast comes after the lookup, so a missing image is
      // reported before a wrong root type would raise ClassCastException.
      FrameLayout linearBrandContent = (FrameLayout) rootView;

      return new BrandlayoutforsubscriptionBinding((FrameLayout) rootView, imgBrand,
          linearBrandContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
