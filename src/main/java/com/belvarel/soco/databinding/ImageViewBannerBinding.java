/*
 * Binds the image_view_banner layout, a FrameLayout root with two required ImageViews,
 * img_banner_content and img_label_video. inflate creates the tree, and bind resolves both ids in
 * that order, throwing with the resource name of the first one absent.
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

public final class ImageViewBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBannerContent;

  /**
   * Required by bind like the content image, so a banner layout without img_label_video cannot be
   * bound.
   */
  @NonNull
  public final ImageView imgLabelVideo;

  private ImageViewBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBannerContent, @NonNull ImageView imgLabelVideo) {
    this.rootView = rootView;
    this.imgBannerContent = imgBannerContent;
    this.imgLabelVideo = imgLabelVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout root is what comes back; the optional addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_banner_content;
      ImageView imgBannerContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBannerContent == null) {
        break missingId;
      }

      // Reached only after img_banner_content was found, so a break here reports img_label_video
      // as the missing view.
      id = R.id.img_label_video;
      ImageView imgLabelVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLabelVideo == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a FrameLayout.
      return new ImageViewBannerBinding((FrameLayout) rootView, imgBannerContent, imgLabelVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
