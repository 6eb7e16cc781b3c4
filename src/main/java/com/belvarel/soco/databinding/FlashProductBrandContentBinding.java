/*
 * Turns the flash_product_brand_content layout into a binding with typed fields for its product
 * image, star image, progress views and product text views. inflate expands the layout and hands
 * the root to bind. bind looks up fourteen child views by id in a fixed order and, after the star
 * image, takes innerLayout as the root itself rather than searching for it. The first missing id
 * ends the lookups and is thrown by resource name in a NullPointerException, so any binding that
 * is returned has all fields set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

public final class FlashProductBrandContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that innerLayout holds, because bind fills both
   * from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgStarProduct;

  /**
   * Not a separate child: bind casts the root view into this field, so changes made through
   * innerLayout act on getRoot().
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final LinearLayout pbLayout;

  @NonNull
  public final TextViewBrandon productActionBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFalshSaleValue;

  @NonNull
  public final TextViewBrandon txtDescProduct;

  @NonNull
  public final TextViewPrice txtDiscPriceProduct;

  @NonNull
  public final AppCompatTextView txtDiscProduct;

  @NonNull
  public final TextViewBrandon txtIsStock;

  @NonNull
  public final TextViewBrandon txtNameProduct;

  @NonNull
  public final TextViewBrandon txtOriginalPriceProduct;

  @NonNull
  public final TextViewBrandon txtShadeProduct;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; rootView and
   * innerLayout receive the same view.
   */
  private FlashProductBrandContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imgProduct,
      @NonNull ImageView imgStarProduct, @NonNull LinearLayout innerLayout,
      @NonNull LinearLayout pbLayout, @NonNull TextViewBrandon productActionBtn,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFalshSaleValue,
      @NonNull TextViewBrandon txtDescProduct, @NonNull TextViewPrice txtDiscPriceProduct,
      @NonNull AppCompatTextView txtDiscProduct, @NonNull TextViewBrandon txtIsStock,
      @NonNull TextViewBrandon txtNameProduct, @NonNull TextViewBrandon txtOriginalPriceProduct,
      @NonNull TextViewBrandon txtShadeProduct) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgProduct = imgProduct;
    this.imgStarProduct = imgStarProduct;
    this.innerLayout = innerLayout;
    this.pbLayout = pbLayout;
    this.productActionBtn = productActionBtn;
    this.progressBar = progressBar;
    this.tvFalshSaleValue = tvFalshSaleValue;
    this.txtDescProduct = txtDescProduct;
    this.txtDiscPriceProduct = txtDiscPriceProduct;
    this.txtDiscProduct = txtDiscProduct;
    this.txtIsStock = txtIsStock;
    this.txtNameProduct = txtNameProduct;
    this.txtOriginalPriceProduct = txtOriginalPriceProduct;
    this.txtShadeProduct = txtShadeProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashProductBrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashProductBrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, which bind
    // needs. The parent, if present, only supplies layout params.
    View root = inflater.inflate(R.layout.flash_product_brand_content, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashProductBrandContentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so a missing view can be reported by name.
    int id;
    // Each step assigns id before its search, so a break leaves id naming the view that was
    // missing. For example, if img_star_product is absent, the first two lookups succeed, id is
    // img_star_product at the break, and pbLayout and the rest are never searched.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_product;
      // Searching with id here matches passing the constant just assigned.
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_star_product;
      ImageView imgStarProduct = ViewBindings.findChildViewById(rootView, R.id.img_star_product);
      if (imgStarProduct == null) {
        break missingId;
      }

      // innerLayout gets no lookup and no update of id, so it can never be reported as missing.
      // The cast runs before the pbLayout lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any later view is checked.
      LinearLayout innerLayout = (LinearLayout) rootView;

      id = R.id.pbLayout;
      LinearLayout pbLayout = ViewBindings.findChildViewById(rootView, R.id.pbLayout);
      if (pbLayout == null) {
        break missingId;
      }

      id = R.id.productActionBtn;
      TextViewBrandon productActionBtn = ViewBindings.findChildViewById(rootView, R.id.productActionBtn);
      if (productActionBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is the id for this view; the field name differs from the id, so searching for
      // progressBar in the layout finds nothing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvFalshSaleValue;
      TextView tvFalshSaleValue = ViewBindings.findChildViewById(rootView, R.id.tvFalshSaleValue);
      if (tvFalshSaleValue == null) {
        break missingId;
      }

      id = R.id.txt_desc_product;
      TextViewBrandon txtDescProduct = ViewBindings.findChildViewById(rootView, R.id.txt_desc_product);
      if (txtDescProduct == null) {
        break missingId;
      }

      id = R.id.txt_disc_price_product;
      TextViewPrice txtDiscPriceProduct = ViewBindings.findChildViewById(rootView, R.id.txt_disc_price_product);
      if (txtDiscPriceProduct == null) {
        break missingId;
      }

      id = R.id.txt_disc_product;
      AppCompatTextView txtDiscProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscProduct == null) {
        break missingId;
      }

      id = R.id.txt_isStock;
      TextViewBrandon txtIsStock = ViewBindings.findChildViewById(rootView, id);
      if (txtIsStock == null) {
        break missingId;
      }

      id = R.id.txt_name_product;
      TextViewBrandon txtNameProduct = ViewBindings.findChildViewById(rootView, R.id.txt_name_product);
      if (txtNameProduct == null) {
        break missingId;
      }

      id = R.id.txt_original_price_product;
      TextViewBrandon txtOriginalPriceProduct = ViewBindings.findChildViewById(rootView, R.id.txt_original_price_product);
      if (txtOriginalPriceProduct == null) {
        break missingId;
      }

      id = R.id.txt_shade_product;
      TextViewBrandon txtShadeProduct = ViewBindings.findChildViewById(rootView, R.id.txt_shade_product);
      if (txtShadeProduct == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again here and passed
      // twice, as rootView and as innerLayout.
      return new FlashProductBrandContentBinding((LinearLayout) rootView, contentLayout, imgProduct,
          imgStarProduct, innerLayout, pbLayout, productActionBtn, progressBar, tvFalshSaleValue,
          txtDescProduct, txtDiscPriceProduct, txtDiscProduct, txtIsStock, txtNameProduct,
          txtOriginalPriceProduct, txtShadeProduct);
    }
    // Maps the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
