/*
 * Gives typed access to the views of the shop_brand_tab_promo_fragment layout, a CoordinatorLayout
 * root containing a collapsing app bar, a banner slider, a flash-sale block, a promo list and a
 * products pager. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing root to bind. Both paths end in bind, which resolves each child id in a fixed
 * sequence and stops at the first that is absent, throwing with that id's resource name. Once
 * constructed, the holder never changes its references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.ui.shop_brand_profile.BannerImageSliderView;
import com.belvarel.soco.ui.shop_brand_profile.BrandPromoFlashSaleView;

public final class ShopBrandTabPromoFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frameProduct;

  @NonNull
  public final BannerImageSliderView layoutBanner;

  @NonNull
  public final BrandPromoFlashSaleView layoutFlashSale;

  @NonNull
  public final LinearLayout layoutPromotionalCurationCollections;

  /**
   * Not looked up: bind casts the root into this field, so it and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ImageView miniImageBanner;

  /**
   * Declared as plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View promoView;

  @NonNull
  public final RecyclerView recyclerPromo;

  /**
   * Also a plain View; callers get no type-specific methods without casting.
   */
  @NonNull
  public final View separatorFrameProduct;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtPromo;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final ViewPager viewPagerProducts;

  /**
   * Only bind calls this, after confirming every argument is non-null. The constructor just copies
   * the sixteen references into fields.
   */
  private ShopBrandTabPromoFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout frameProduct, @NonNull BannerImageSliderView layoutBanner,
      @NonNull BrandPromoFlashSaleView layoutFlashSale,
      @NonNull LinearLayout layoutPromotionalCurationCollections,
      @NonNull CoordinatorLayout mainContent, @NonNull ImageView miniImageBanner,
      @NonNull View promoView, @NonNull RecyclerView recyclerPromo,
      @NonNull View separatorFrameProduct, @NonNull TextView txtProduct, @NonNull TextView txtPromo,
      @NonNull TextView txtTotal, @NonNull ViewPager viewPagerProducts) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.frameProduct = frameProduct;
    this.layoutBanner = layoutBanner;
    this.layoutFlashSale = layoutFlashSale;
    this.layoutPromotionalCurationCollections = layoutPromotionalCurationCollections;
    this.mainContent = mainContent;
    this.miniImageBanner = miniImageBanner;
    this.promoView = promoView;
    this.recyclerPromo = recyclerPromo;
    this.separatorFrameProduct = separatorFrameProduct;
    this.txtProduct = txtProduct;
    this.txtPromo = txtPromo;
    this.txtTotal = txtTotal;
    this.viewPagerProducts = viewPagerProducts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, cast from View.
    return rootView;
  }

  @NonNull
  public static ShopBrandTabPromoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBrandTabPromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the inflated root, which bind needs.
    // Attachment happens separately through addView.
    View root = inflater.inflate(R.layout.shop_brand_tab_promo_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBrandTabPromoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup jumps past the constructor call to the error path, carrying the current
    // id.
    missingId: {
      id = R.id.appbar;
      // Searches rootView's children and their subtrees but not rootView, so no lookup can return
      // the root.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.frameProduct;
      FrameLayout frameProduct = ViewBindings.findChildViewById(rootView, id);
      if (frameProduct == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      BannerImageSliderView layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutFlashSale;
      BrandPromoFlashSaleView layoutFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashSale == null) {
        break missingId;
      }

      id = R.id.layoutPromotionalCurationCollections;
      LinearLayout layoutPromotionalCurationCollections = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionalCurationCollections == null) {
        break missingId;
      }

      // This cast runs after the six lookups above, so a root of the wrong type is only detected
      // once appbar through layoutPromotionalCurationCollections have been found.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.miniImageBanner;
      ImageView miniImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (miniImageBanner == null) {
        break missingId;
      }

      id = R.id.promoView;
      View promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.recyclerPromo;
      RecyclerView recyclerPromo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromo == null) {
        break missingId;
      }

      id = R.id.separatorFrameProduct;
      View separatorFrameProduct = ViewBindings.findChildViewById(rootView, id);
      if (separatorFrameProduct == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txtPromo;
      TextView txtPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.viewPagerProducts;
      ViewPager viewPagerProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProducts == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded and the cast held.
      return new ShopBrandTabPromoFragmentBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, frameProduct, layoutBanner, layoutFlashSale,
          layoutPromotionalCurationCollections, mainContent, miniImageBanner, promoView,
          recyclerPromo, separatorFrameProduct, txtProduct, txtPromo, txtTotal, viewPagerProducts);
    }
    // getResourceName converts the numeric id of the first missing view into its full resource
    // name, so the message shows a readable id such as one ending in id/txtPromo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no binding with a null NonNull field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
