/*
 * Holds a typed reference to the featureImage view of the featured landing layout, under a
 * RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind finds
 * featureImage by id and returns the pair, or throws NullPointerException carrying the resource
 * name when the view is not in the tree.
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

public final class ActivtityLandingFeaturedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView featureImage;

  private ActivtityLandingFeaturedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView featureImage) {
    this.rootView = rootView;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtityLandingFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_* attributes and leaves the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtityLandingFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching; the manual
    // addView below attaches only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.activtity_landing_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtityLandingFeaturedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If this lookup fails, id is left at this value, so the exception reports featureImage.
      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type throws
      // ClassCastException.
      return new ActivtityLandingFeaturedBinding((RelativeLayout) rootView, featureImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
