/*
 * Binds a layout rooted at a ConstraintLayout that holds a divider and three text views. inflate
 * builds the view tree without letting the inflater attach it, adds it to the parent only on
 * request, and passes the root to bind. bind checks the four ids in order and throws on the first
 * one that is absent.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GrabSearchCodeShimmerPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationTitle;

  /**
   * bind assigns the view found under this id to a TextView variable, so a view of another type
   * fails with ClassCastException during the lookup.
   */
  @NonNull
  public final TextView pinLocationImageView;

  private GrabSearchCodeShimmerPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView locationAddress, @NonNull TextView locationTitle,
      @NonNull TextView pinLocationImageView) {
    this.rootView = rootView;
    this.divider = divider;
    this.locationAddress = locationAddress;
    this.locationTitle = locationTitle;
    this.pinLocationImageView = pinLocationImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabSearchCodeShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabSearchCodeShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here and uses parent, if any, only for layout params. With
    // attachToParent true the parent must be non-null, because it is used directly below.
    View root = inflater.inflate(com.belvarel.soco.R.layout.grab_search_code_shimmer_placeholder,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabSearchCodeShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Lookups run in field order, and only the first absent id reaches the throw below, so the ids
    // after it are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.pinLocationImageView;
      TextView pinLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinLocationImageView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new GrabSearchCodeShimmerPlaceholderBinding((ConstraintLayout) rootView, divider,
          locationAddress, locationTitle, pinLocationImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout/view mismatch, such as a layout lacking locationTitle, ends here instead of
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
