/*
 * Wraps the image_viewpager layout, a FrameLayout root holding a single ImageView, and exposes
 * that image once bind has confirmed it exists. The inflate overloads create the tree and always
 * finish in bind, so every instance has both fields non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ImageViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPure;

  private ImageViewpagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewPure) {
    this.rootView = rootView;
    this.imageViewPure = imageViewPure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent LayoutParams, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not the parent, reaches bind. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.image_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only one child is required: if image_view_pure is absent, id stays on it and the throw
      // below names it.
      id = R.id.image_view_pure;
      ImageView imageViewPure = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPure == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the bound tree's root to be that type.
      return new ImageViewpagerBinding((FrameLayout) rootView, imageViewPure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
