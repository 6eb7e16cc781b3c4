/*
 * Binds the image_exclusive layout, a CardView root with one required AppCompatImageView under the
 * id img_exclusive. inflate creates the tree, and bind checks for that single child before
 * building the binding.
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

public final class ImageExclusiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgExclusive;

  private ImageExclusiveBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgExclusive) {
    this.rootView = rootView;
    this.imgExclusive = imgExclusive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false in the inflater call and done by addView, so the returned root is the
    // card itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageExclusiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a break can only carry img_exclusive's id, so the message always
      // names that view.
      id = R.id.img_exclusive;
      AppCompatImageView imgExclusive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExclusive == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new ImageExclusiveBinding((CardView) rootView, imgExclusive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
