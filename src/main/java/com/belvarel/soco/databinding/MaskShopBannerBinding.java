/*
 * Wraps mask_shop_banner, a CardView root with a single AppCompatImageView child. inflate builds
 * the view tree, and bind resolves the image by id, throwing if it is absent.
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

public final class MaskShopBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgLaunchBrand;

  private MaskShopBannerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgLaunchBrand) {
    this.rootView = rootView;
    this.imgLaunchBrand = imgLaunchBrand;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CardView root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskShopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The addView below performs the attachment
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.mask_shop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child there is one lookup. The root must be a CardView, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static MaskShopBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.img_launch_brand;
      AppCompatImageView imgLaunchBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchBrand == null) {
        break missingId;
      }

      return new MaskShopBannerBinding((CardView) rootView, imgLaunchBrand);
    }
    // Reachable only when img_launch_brand is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
