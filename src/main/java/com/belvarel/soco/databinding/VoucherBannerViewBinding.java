/*
 * Gives typed access to the voucher_banner_view layout: an image and a card under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up both
 * required children by id and builds the binding only if both exist. Otherwise bind throws, naming
 * the first missing id.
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

public final class VoucherBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final CardView voucherCardLayout;

  /**
   * Reached only through bind, after both lookups succeeded.
   */
  private VoucherBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull CardView voucherCardLayout) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.voucherCardLayout = voucherCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucher_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherBannerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // imgBanner is checked before voucherCardLayout, so when both are absent the error names
    // imgBanner.
    missingId: {
      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.voucherCardLayout;
      CardView voucherCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCardLayout == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type throws ClassCastException
      // here, and only after both children were found.
      return new VoucherBannerViewBinding((ConstraintLayout) rootView, imgBanner, voucherCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
