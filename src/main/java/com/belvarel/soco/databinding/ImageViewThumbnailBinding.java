/*
 * Binds the image_view_thumbnail layout: a FrameLayout root plus a video icon, an inner
 * FrameLayout container and an image. inflate builds the tree and hands it to bind. bind resolves
 * the three children by id in order, then either returns the filled binding or throws naming the
 * first view it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ImageViewThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imageViewPure;

  private ImageViewThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconVideo, @NonNull FrameLayout imageLayout,
      @NonNull ImageView imageViewPure) {
    this.rootView = rootView;
    this.iconVideo = iconVideo;
    this.imageLayout = imageLayout;
    this.imageViewPure = imageViewPure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent produce the root's LayoutParams
    // while the returned view stays the layout root, which bind expects.
    View root = inflater.inflate(R.layout.image_view_thumbnail, parent, false);
    // Attaching with a null parent fails at addView, so callers that pass true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both icon_video and imageLayout are missing, the exception names icon_video, because it
      // is checked first.
      id = R.id.icon_video;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view_pure;
      ImageView imageViewPure = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPure == null) {
        break missingId;
      }

      // The cast means a tree whose root is not a FrameLayout cannot be bound, even if all three
      // children exist.
      return new ImageViewThumbnailBinding((FrameLayout) rootView, iconVideo, imageLayout,
          imageViewPure);
    }
    // Builds the message from whichever id the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
