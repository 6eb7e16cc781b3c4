/*
 * Binds top_banner_content, a LinearLayout whose only looked-up child is the banner ImageView. The
 * root doubles as bannerImageLl, so the binding carries two fields pointing at one object. As a
 * result, bind can fail on a missing view only when banner_image is absent. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class TopBannerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout bannerImageLl;

  private TopBannerContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull LinearLayout bannerImageLl) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerImageLl = bannerImageLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.top_banner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBannerContentBinding bind(@NonNull View rootView) {
    // banner_image is the sole lookup, so the error path below can only ever name that id.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root layout is itself the banner image container.
      LinearLayout bannerImageLl = (LinearLayout) rootView;

      // Both the root and bannerImageLl rely on the same cast; a root that is not a LinearLayout
      // fails with ClassCastException before construction.
      return new TopBannerContentBinding((LinearLayout) rootView, bannerImage, bannerImageLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
