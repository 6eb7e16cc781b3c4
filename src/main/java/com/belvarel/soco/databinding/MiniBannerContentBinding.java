/*
 * Wraps mini_banner_content, a LinearLayout root with one AppCompatImageView child. bind looks up
 * only the image. The linearMiniBannerContent field is the root itself, so the binding exposes the
 * same LinearLayout twice.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class MiniBannerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgMiniBanner;

  /**
   * The same object as rootView rather than a separate child, so getRoot and this field return one
   * view.
   */
  @NonNull
  public final LinearLayout linearMiniBannerContent;

  private MiniBannerContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgMiniBanner,
      @NonNull LinearLayout linearMiniBannerContent) {
    this.rootView = rootView;
    this.imgMiniBanner = imgMiniBanner;
    this.linearMiniBannerContent = linearMiniBannerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches when asked and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mini_banner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the image can be missing. The root is cast to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public static MiniBannerContentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.img_mini_banner;
      AppCompatImageView imgMiniBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMiniBanner == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root, so it can never trigger the
      // missing-view branch.
      LinearLayout linearMiniBannerContent = (LinearLayout) rootView;

      return new MiniBannerContentBinding((LinearLayout) rootView, imgMiniBanner,
          linearMiniBannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
