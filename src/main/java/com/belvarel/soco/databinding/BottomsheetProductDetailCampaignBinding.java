/*
 * Holds typed references to the ten child views of the bottomsheet_product_detail_campaign layout,
 * which has a LinearLayout root: a bag button, banner and close images, a bottom LinearLayout, a
 * strike-through price and a regular price inside a LinearLayoutCompat, and brand, description and
 * read-more texts. Both inflate overloads build the view tree and then pass it to bind. bind
 * checks every child in a fixed order and either returns a complete binding or throws a
 * NullPointerException that names the first id it could not find. An instance therefore never
 * holds a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewStrike;

public final class BottomsheetProductDetailCampaignBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew btnBag;

  @NonNull
  public final AppCompatImageView imageBanner;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final TextViewStrike priceDiscProduct;

  @NonNull
  public final TextViewBrandon priceProduct;

  @NonNull
  public final LinearLayoutCompat productPriceLayout;

  @NonNull
  public final TextView textBrandName;

  @NonNull
  public final TextView textProductDesc;

  @NonNull
  public final TextView textReadmore;

  /**
   * Private, so bind is the only caller, and it reaches here only after all ten lookups succeed,
   * which is what makes every NonNull field hold.
   */
  private BottomsheetProductDetailCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew btnBag, @NonNull AppCompatImageView imageBanner,
      @NonNull AppCompatImageView imageClose, @NonNull LinearLayout linearBottom,
      @NonNull TextViewStrike priceDiscProduct, @NonNull TextViewBrandon priceProduct,
      @NonNull LinearLayoutCompat productPriceLayout, @NonNull TextView textBrandName,
      @NonNull TextView textProductDesc, @NonNull TextView textReadmore) {
    this.rootView = rootView;
    this.btnBag = btnBag;
    this.imageBanner = imageBanner;
    this.imageClose = imageClose;
    this.linearBottom = linearBottom;
    this.priceDiscProduct = priceDiscProduct;
    this.priceProduct = priceProduct;
    this.productPriceLayout = productPriceLayout;
    this.textBrandName = textBrandName;
    this.textProductDesc = textProductDesc;
    this.textReadmore = textReadmore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProductDetailCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater with no container to derive layout params from, so the
    // root starts without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProductDetailCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false so that it returns the layout root
    // instead of the parent; the parent is used only for layout params, and attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.bottomsheet_product_detail_campaign, parent, false);
    // With attachToParent true, the caller must pass a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProductDetailCampaignBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error: if image_banner and price_product are both absent, the
      // message names image_banner, because it is looked up earlier.
      id = R.id.btn_bag;
      ButtonBrandonNew btnBag = ViewBindings.findChildViewById(rootView, id);
      if (btnBag == null) {
        break missingId;
      }

      id = R.id.image_banner;
      AppCompatImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.price_disc_product;
      // The result must be a TextViewStrike; it is handed to the typed local through
      // findChildViewById's generic return.
      TextViewStrike priceDiscProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscProduct == null) {
        break missingId;
      }

      id = R.id.price_product;
      TextViewBrandon priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.product_price_layout;
      LinearLayoutCompat productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.text_brand_name;
      TextView textBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandName == null) {
        break missingId;
      }

      id = R.id.text_product_desc;
      TextView textProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (textProductDesc == null) {
        break missingId;
      }

      id = R.id.text_readmore;
      TextView textReadmore = ViewBindings.findChildViewById(rootView, id);
      if (textReadmore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new BottomsheetProductDetailCampaignBinding((LinearLayout) rootView, btnBag,
          imageBanner, imageClose, linearBottom, priceDiscProduct, priceProduct, productPriceLayout,
          textBrandName, textProductDesc, textReadmore);
    }
    // The name has the form package:type/entry, for example "com.belvarel.soco:id/btn_bag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
