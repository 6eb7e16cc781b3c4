/*
 * Holds the update_image_zoom_preview_item layout's FrameLayout root, a TouchImageView and a
 * ProgressBar. inflate creates the tree and optionally attaches it, then bind finds both children
 * and returns an immutable holder. If either child is absent, bind throws a NullPointerException
 * naming it, so a returned binding never has null fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.imagezoominzoomout.TouchImageView;

public final class UpdateImageZoomPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView imgPreview;

  @NonNull
  public final ProgressBar preLoaderImgPreview;

  private UpdateImageZoomPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView imgPreview, @NonNull ProgressBar preLoaderImgPreview) {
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
  public static UpdateImageZoomPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateImageZoomPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params, attach is false, and addView below attaches only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.update_image_zoom_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateImageZoomPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // img_preview is checked before pre_loader_img_preview, so if both are missing the exception
    // names img_preview.
    missingId: {
      id = R.id.img_preview;
      TouchImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.pre_loader_img_preview;
      ProgressBar preLoaderImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderImgPreview == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both children are found. A wrong root type
      // therefore surfaces as a ClassCastException only when nothing is missing.
      return new UpdateImageZoomPreviewItemBinding((FrameLayout) rootView, imgPreview,
          preLoaderImgPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
