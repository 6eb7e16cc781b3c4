/*
 * Binds the voucher_detail_bottom_sheet layout. Its LinearLayout root holds a close icon, offer
 * and QR icons, a product image, a RelativeLayout, five text views, a banner layout and a WebView
 * for terms. The inflate overloads build the tree and pass it to bind, which looks up twelve
 * children by id. The binding is constructed only once all twelve are found. No field here aliases
 * the root, so it is reachable only through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class VoucherDetailBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated sheet. bind requires it to be a LinearLayout and performs the cast only
   * after every child lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView, while icProductImg uses AppCompatImageView. Each field type must
   * match what the layout declares for that id, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView crossImgVoucher;

  @NonNull
  public final ImageView icDiscountQr;

  @NonNull
  public final ImageView icOffer;

  @NonNull
  public final AppCompatImageView icProductImg;

  @NonNull
  public final RelativeLayout rlProductImg;

  @NonNull
  public final TextViewBrandon titleTnC;

  @NonNull
  public final TextViewBrandon tvBuyGet;

  @NonNull
  public final TextViewBrandon tvOffer;

  @NonNull
  public final TextViewBrandon tvShowQrText;

  @NonNull
  public final TextViewBrandon tvValidUpto;

  @NonNull
  public final LinearLayout voucherBannerLay;

  @NonNull
  public final WebView webViewTnc;

  /**
   * Private, so only bind creates instances, and every field is non-null after construction.
   */
  private VoucherDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossImgVoucher, @NonNull ImageView icDiscountQr,
      @NonNull ImageView icOffer, @NonNull AppCompatImageView icProductImg,
      @NonNull RelativeLayout rlProductImg, @NonNull TextViewBrandon titleTnC,
      @NonNull TextViewBrandon tvBuyGet, @NonNull TextViewBrandon tvOffer,
      @NonNull TextViewBrandon tvShowQrText, @NonNull TextViewBrandon tvValidUpto,
      @NonNull LinearLayout voucherBannerLay, @NonNull WebView webViewTnc) {
    this.rootView = rootView;
    this.crossImgVoucher = crossImgVoucher;
    this.icDiscountQr = icDiscountQr;
    this.icOffer = icOffer;
    this.icProductImg = icProductImg;
    this.rlProductImg = rlProductImg;
    this.titleTnC = titleTnC;
    this.tvBuyGet = tvBuyGet;
    this.tvOffer = tvOffer;
    this.tvShowQrText = tvShowQrText;
    this.tvValidUpto = tvValidUpto;
    this.voucherBannerLay = voucherBannerLay;
    this.webViewTnc = webViewTnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to inflation. Adding happens only when
    // attachToParent is true, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.voucher_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Twelve lookups run in a fixed order, each breaking out on null with id still set to the
    // failing resource. For example, if tv_offer and web_view_tnc are both absent, the sequence
    // stops at tv_offer and only that id is reported.
    missingId: {
      id = R.id.cross_img_voucher;
      ImageView crossImgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (crossImgVoucher == null) {
        break missingId;
      }

      id = R.id.ic_discount_qr;
      ImageView icDiscountQr = ViewBindings.findChildViewById(rootView, id);
      if (icDiscountQr == null) {
        break missingId;
      }

      id = R.id.ic_offer;
      ImageView icOffer = ViewBindings.findChildViewById(rootView, id);
      if (icOffer == null) {
        break missingId;
      }

      id = R.id.ic_product_img;
      AppCompatImageView icProductImg = ViewBindings.findChildViewById(rootView, id);
      if (icProductImg == null) {
        break missingId;
      }

      id = R.id.rl_product_img;
      RelativeLayout rlProductImg = ViewBindings.findChildViewById(rootView, id);
      if (rlProductImg == null) {
        break missingId;
      }

      id = R.id.titleTnC;
      TextViewBrandon titleTnC = ViewBindings.findChildViewById(rootView, id);
      if (titleTnC == null) {
        break missingId;
      }

      id = R.id.tv_buy_get;
      TextViewBrandon tvBuyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGet == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextViewBrandon tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_show_qr_text;
      TextViewBrandon tvShowQrText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowQrText == null) {
        break missingId;
      }

      id = R.id.tv_valid_upto;
      TextViewBrandon tvValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUpto == null) {
        break missingId;
      }

      id = R.id.voucher_banner_lay;
      LinearLayout voucherBannerLay = ViewBindings.findChildViewById(rootView, id);
      if (voucherBannerLay == null) {
        break missingId;
      }

      id = R.id.web_view_tnc;
      WebView webViewTnc = ViewBindings.findChildViewById(rootView, id);
      if (webViewTnc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new VoucherDetailBottomSheetBinding((LinearLayout) rootView, crossImgVoucher,
          icDiscountQr, icOffer, icProductImg, rlProductImg, titleTnC, tvBuyGet, tvOffer,
          tvShowQrText, tvValidUpto, voucherBannerLay, webViewTnc);
    }
    // Builds the message from the full resource name of the id that failed, so the exception
    // points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
