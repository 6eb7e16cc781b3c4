/*
 * Binds the voucher and redeem layout to six typed view fields. inflate builds the layout from its
 * resource and passes the root to bind. bind looks up each view under the root in order and calls
 * the private constructor only if every one is found. The first missing id stops the lookups and
 * is reported by name in a thrown NullPointerException.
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

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;
import com.belvarel.soco.view.ExchangeBeautyPoints;
import com.belvarel.soco.view.RedeemVoucherView;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class FragmentVoucherAndRedeemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExchangeBeautyPoints exchangeBeautyPoints;

  @NonNull
  public final RedeemVoucherView redeemVoucherView;

  @NonNull
  public final ImageView singleBannerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolTipLayout tooltipContainerVoucher;

  @NonNull
  public final HeightWrappingViewPager viewPagerVoucher;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private FragmentVoucherAndRedeemBinding(@NonNull FrameLayout rootView,
      @NonNull ExchangeBeautyPoints exchangeBeautyPoints,
      @NonNull RedeemVoucherView redeemVoucherView, @NonNull ImageView singleBannerView,
      @NonNull TabLayout tabLayout, @NonNull ToolTipLayout tooltipContainerVoucher,
      @NonNull HeightWrappingViewPager viewPagerVoucher) {
    this.rootView = rootView;
    this.exchangeBeautyPoints = exchangeBeautyPoints;
    this.redeemVoucherView = redeemVoucherView;
    this.singleBannerView = singleBannerView;
    this.tabLayout = tabLayout;
    this.tooltipContainerVoucher = tooltipContainerVoucher;
    this.viewPagerVoucher = viewPagerVoucher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherAndRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherAndRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the root takes layout params suited to parent; it is added by
    // hand only when attachToParent is true, which then needs a non-null parent, and a failing
    // bind leaves it already added.
    View root = inflater.inflate(R.layout.fragment_voucher_and_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherAndRedeemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found; only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.exchange_beauty_points;
      ExchangeBeautyPoints exchangeBeautyPoints = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBeautyPoints == null) {
        break missingId;
      }

      id = R.id.redeemVoucherView;
      RedeemVoucherView redeemVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherView == null) {
        break missingId;
      }

      id = R.id.singleBannerView;
      ImageView singleBannerView = ViewBindings.findChildViewById(rootView, id);
      if (singleBannerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tooltipContainerVoucher;
      ToolTipLayout tooltipContainerVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerVoucher == null) {
        break missingId;
      }

      id = R.id.viewPagerVoucher;
      HeightWrappingViewPager viewPagerVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVoucher == null) {
        break missingId;
      }

      // The root is cast, not looked up; it throws ClassCastException if the root is not a
      // FrameLayout, even when every child was found.
      return new FragmentVoucherAndRedeemBinding((FrameLayout) rootView, exchangeBeautyPoints,
          redeemVoucherView, singleBannerView, tabLayout, tooltipContainerVoucher, viewPagerVoucher);
    }
    // For example, if tabLayout is absent the lookups stop there, and the message names that id,
    // not viewPagerVoucher, whose lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
