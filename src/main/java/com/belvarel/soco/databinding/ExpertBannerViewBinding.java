/*
 * Binds the expert_banner_view layout, whose root is a ConstraintLayout holding a CardView and an
 * image. inflate creates the tree and bind finds banner_card_layout, then img_banner. Whichever is
 * missing first raises a NullPointerException with its resource name; only when both are present
 * is the holder built.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ExpertBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bannerCardLayout;

  @NonNull
  public final AppCompatImageView imgBanner;

  private ExpertBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannerCardLayout, @NonNull AppCompatImageView imgBanner) {
    this.rootView = rootView;
    this.bannerCardLayout = bannerCardLayout;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added to it only after inflation,
   * and bind runs either way.
   */
  @NonNull
  public static ExpertBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertBannerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.banner_card_layout;
      CardView bannerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardLayout == null) {
        break missingId;
      }

      // If both views are missing, only banner_card_layout is reported, since its check comes
      // first.
      id = R.id.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, and only
      // after both children were found.
      return new ExpertBannerViewBinding((ConstraintLayout) rootView, bannerCardLayout, imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
