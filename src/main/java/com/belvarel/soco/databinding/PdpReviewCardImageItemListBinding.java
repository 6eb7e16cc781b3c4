/*
 * Holds the pdp_review_card_image_item_list layout, a RelativeLayout root with one required image
 * view. bind looks up pdpReviewImageView under the root and throws with its resource name if it is
 * absent. relativeContainer is not looked up: it is the root itself, so it and getRoot() return
 * the same view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PdpReviewCardImageItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView pdpReviewImageView;

  @NonNull
  public final RelativeLayout relativeContainer;

  private PdpReviewCardImageItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView pdpReviewImageView, @NonNull RelativeLayout relativeContainer) {
    this.rootView = rootView;
    this.pdpReviewImageView = pdpReviewImageView;
    this.relativeContainer = relativeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpReviewCardImageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpReviewCardImageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pdp_review_card_image_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpReviewCardImageItemListBinding bind(@NonNull View rootView) {
    int id;
    // Only one child lookup can fail, so the error path can only ever name pdpReviewImageView.
    missingId: {
      id = R.id.pdpReviewImageView;
      AppCompatImageView pdpReviewImageView = ViewBindings.findChildViewById(rootView, R.id.pdpReviewImageView);
      if (pdpReviewImageView == null) {
        break missingId;
      }

      // The root is cast after the image is found. If the layout's root is not a RelativeLayout,
      // this throws ClassCastException, not the missing-view error.
      RelativeLayout relativeContainer = (RelativeLayout) rootView;

      return new PdpReviewCardImageItemListBinding((RelativeLayout) rootView, pdpReviewImageView,
          relativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
