/*
 * Binds the image_preview_item layout, a FrameLayout root containing an ImageView and a
 * ProgressBar, both required. Either inflate overload builds the tree and calls bind. bind looks
 * up img_preview, then pre_loader_img_preview, and throws on the first absent one, naming it by
 * resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  /**
   * Required like every field here: a layout lacking pre_loader_img_preview cannot be bound even
   * if the image view is present.
   */
  @NonNull
  public final ProgressBar preLoaderImgPreview;

  private ImagePreviewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPreview,
      @NonNull ProgressBar preLoaderImgPreview) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.preLoaderImgPreview = preLoaderImgPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the FrameLayout root, not the parent, comes back;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_preview;
      ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.pre_loader_img_preview;
      ProgressBar preLoaderImgPreview = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (preLoaderImgPreview == null) {
        break missingId;
      }

      // The root cast means bind accepts only a FrameLayout root.
      return new ImagePreviewItemBinding((FrameLayout) rootView, imgPreview, preLoaderImgPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
