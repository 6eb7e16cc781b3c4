/*
 * Binds the tinny_banner_content layout, a LinearLayout root containing the img_tinny_banner
 * image. Callers get an instance from inflate or bind. bind checks the single required id and
 * reuses the root for the linearTinnyBannerContent field.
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

public final class TinnyBannerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgTinnyBanner;

  /**
   * The same object as rootView, so changes made through it apply to the whole banner root.
   */
  @NonNull
  public final LinearLayout linearTinnyBannerContent;

  private TinnyBannerContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgTinnyBanner,
      @NonNull LinearLayout linearTinnyBannerContent) {
    this.rootView = rootView;
    this.imgTinnyBanner = imgTinnyBanner;
    this.linearTinnyBannerContent = linearTinnyBannerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TinnyBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinnyBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the XML layout params be resolved against it, while attachToRoot false
    // keeps the return value as the layout root. That root is what bind expects.
    View root = inflater.inflate(R.layout.tinny_banner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinnyBannerContentBinding bind(@NonNull View rootView) {
    int id;
    // Even with only one id to check, the labeled block gives the same error path as the larger
    // bindings. A missing image breaks out, and its id is turned into a resource name for the
    // exception.
    missingId: {
      id = R.id.img_tinny_banner;
      AppCompatImageView imgTinnyBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgTinnyBanner == null) {
        break missingId;
      }

      // No lookup is needed here. The root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout linearTinnyBannerContent = (LinearLayout) rootView;

      return new TinnyBannerContentBinding((LinearLayout) rootView, imgTinnyBanner,
          linearTinnyBannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
