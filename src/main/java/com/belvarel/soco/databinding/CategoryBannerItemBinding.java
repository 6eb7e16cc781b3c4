/*
 * Binds the category_banner_item layout, a RelativeLayout root that holds one image view,
 * imgBanner. inflate creates the tree and hands it to bind, which finds the image by id and also
 * exposes the root itself as mainContent. A missing image stops binding with a
 * NullPointerException naming img_banner.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CategoryBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout mainContent;

  private CategoryBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull RelativeLayout mainContent) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, R.id.img_banner);
      if (imgBanner == null) {
        break missingId;
      }

      // mainContent needs no lookup because it is the root. If the root isn't a RelativeLayout,
      // this cast throws ClassCastException rather than the missing-id error.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      return new CategoryBannerItemBinding((RelativeLayout) rootView, imgBanner, mainContent);
    }
    // Only img_banner can be missing here, so id always holds that id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
