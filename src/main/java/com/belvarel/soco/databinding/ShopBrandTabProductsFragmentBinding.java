/*
 * Holds typed references to every view in the shop_brand_tab_products_fragment layout, whose root
 * is a CoordinatorLayout. Both inflate overloads inflate that layout and hand the root to bind.
 * bind looks up each required child by id and builds the holder only when all of them are found.
 * Otherwise it throws, naming the first id that was missing. Because the fields are final and the
 * constructor is private, inflate or bind are the only ways to get an instance.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.ui.shop_brand_profile.BannerImageSliderView;
import com.belvarel.soco.view.TagFilterContent;

public final class ShopBrandTabProductsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frameProduct;

  @NonNull
  public final BannerImageSliderView layoutBanner;

  /**
   * This is the same object as the root view. bind casts the root instead of searching for it, so
   * this view is never looked up by id and can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TagFilterContent tagContentChild;

  @NonNull
  public final TagFilterContent tagContentGrandChild;

  @NonNull
  public final View tagContentGrandChildView;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtTotal;

  /**
   * Typed only as View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup. The
   * constructor stores each reference as given, with no further checks.
   */
  private ShopBrandTabProductsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView btnFilter,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout frameProduct,
      @NonNull BannerImageSliderView layoutBanner, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabLayout, @NonNull TagFilterContent tagContentChild,
      @NonNull TagFilterContent tagContentGrandChild, @NonNull View tagContentGrandChildView,
      @NonNull TextView txtFilter, @NonNull TextView txtProduct, @NonNull TextView txtTotal,
      @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFilter = btnFilter;
    this.collapsingToolbar = collapsingToolbar;
    this.frameProduct = frameProduct;
    this.layoutBanner = layoutBanner;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.tagContentChild = tagContentChild;
    this.tagContentGrandChild = tagContentGrandChild;
    this.tagContentGrandChildView = tagContentGrandChildView;
    this.txtFilter = txtFilter;
    this.txtProduct = txtProduct;
    this.txtTotal = txtTotal;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBrandTabProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root layout_ attributes have no container to resolve
    // against, and the view is not attached. The caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBrandTabProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root itself and not
    // the parent. Attaching is then done explicitly below. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.shop_brand_tab_products_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBrandTabProductsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several ids are absent, only the earliest one in that
    // order is reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. This is why mainContent is obtained by casting rather than by lookup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      CardView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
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

      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tagContentChild;
      TagFilterContent tagContentChild = ViewBindings.findChildViewById(rootView, id);
      if (tagContentChild == null) {
        break missingId;
      }

      id = R.id.tagContentGrandChild;
      TagFilterContent tagContentGrandChild = ViewBindings.findChildViewById(rootView, id);
      if (tagContentGrandChild == null) {
        break missingId;
      }

      id = R.id.tagContentGrandChildView;
      View tagContentGrandChildView = ViewBindings.findChildViewById(rootView, id);
      if (tagContentGrandChildView == null) {
        break missingId;
      }

      id = R.id.txtFilter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // mainContent, so those two fields refer to one view.
      return new ShopBrandTabProductsFragmentBinding((CoordinatorLayout) rootView, appbar, btnFilter,
          collapsingToolbar, frameProduct, layoutBanner, mainContent, tabLayout, tagContentChild,
          tagContentGrandChild, tagContentGrandChildView, txtFilter, txtProduct, txtTotal, view,
          viewPager);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if only txtTotal is absent, the name resolves to an entry ending in id/txtTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind instead of yielding a partial holder, since every field
    // is declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
