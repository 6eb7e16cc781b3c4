/*
 * Binds product_slider_image_container, a ConstraintLayout root holding an image, a play image and
 * a CardView. inflate creates the tree and calls bind. bind fetches the three children by id in
 * that order and throws a NullPointerException with the resource name of the first one absent. The
 * root has no field of its own and is reached only through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ProductSliderImageContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrivalImageBanner;

  @NonNull
  public final AppCompatImageView arrivalVideoPlayBanner;

  /**
   * A child looked up by id, not the root, even though it is a container.
   */
  @NonNull
  public final CardView bannerLayout;

  private ProductSliderImageContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrivalImageBanner,
      @NonNull AppCompatImageView arrivalVideoPlayBanner, @NonNull CardView bannerLayout) {
    this.rootView = rootView;
    this.arrivalImageBanner = arrivalImageBanner;
    this.arrivalVideoPlayBanner = arrivalVideoPlayBanner;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSliderImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSliderImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.product_slider_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSliderImageContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrivalImageBanner;
      AppCompatImageView arrivalImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (arrivalImageBanner == null) {
        break missingId;
      }

      id = R.id.arrivalVideoPlayBanner;
      AppCompatImageView arrivalVideoPlayBanner = ViewBindings.findChildViewById(rootView, id);
      if (arrivalVideoPlayBanner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      CardView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new ProductSliderImageContainerBinding((ConstraintLayout) rootView,
          arrivalImageBanner, arrivalVideoPlayBanner, bannerLayout);
    }
    // id names the first absent view in the order arrivalImageBanner, arrivalVideoPlayBanner,
    // bannerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
