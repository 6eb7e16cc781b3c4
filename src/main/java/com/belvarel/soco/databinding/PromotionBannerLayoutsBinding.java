/*
 * Binds the promotion_banner_layouts layout, whose FrameLayout root holds a CardView container and
 * an AppCompatImageView for the banner image. bind finds the two children, then reuses the root
 * itself as linearLaunchBrandContent, so that field and getRoot return the same FrameLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PromotionBannerLayoutsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatImageView imgLaunchPromotion;

  @NonNull
  public final FrameLayout linearLaunchBrandContent;

  private PromotionBannerLayoutsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContainer, @NonNull AppCompatImageView imgLaunchPromotion,
      @NonNull FrameLayout linearLaunchBrandContent) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imgLaunchPromotion = imgLaunchPromotion;
    this.linearLaunchBrandContent = linearLaunchBrandContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBannerLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionBannerLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; addView below
    // attaches when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.promotion_banner_layouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBannerLayoutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362416;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.img_launch_promotion;
      AppCompatImageView imgLaunchPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchPromotion == null) {
        break missingId;
      }

      // No lookup for this field: it is the root cast to FrameLayout, done after both child
      // checks, so a missing child is reported before a wrong root type would be.
      FrameLayout linearLaunchBrandContent = (FrameLayout) rootView;

      return new PromotionBannerLayoutsBinding((FrameLayout) rootView, cardContainer,
          imgLaunchPromotion, linearLaunchBrandContent);
    }
    // Reached only through a break; id still holds the child that was not found, either the
    // literal card id or the banner image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
