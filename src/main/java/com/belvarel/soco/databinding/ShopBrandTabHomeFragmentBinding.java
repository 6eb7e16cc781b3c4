/*
 * Binds the home tab of a brand shop profile, whose root is a NestedScrollView, exposing the brand
 * name, description and see-more text, country image and name, profile image, a banner slider, six
 * product collection views and a shop-collection list with its heading. The inflate methods create
 * the layout and hand it to bind; bind can also wrap a view that is already inflated. Each of the
 * eighteen children is found by its own id in a fixed order. The first id that returns null ends
 * binding with a NullPointerException naming it. Only after every lookup succeeds is the root cast
 * and the instance built.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.shop_brand_profile.BannerImageSliderView;
import com.belvarel.soco.ui.shop_brand_profile.ProductsCurationCollectionView;

public final class ShopBrandTabHomeFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; no other field refers to the scroll view itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView brandDesc;

  @NonNull
  public final TextView brandDescSeeMore;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final TextView countryName;

  /**
   * These four views are found by separate ids and nothing in this class orders them or relates
   * them to layoutBestSeller and layoutNewArrival. Their placement on screen comes from the layout
   * resource alone.
   */
  @NonNull
  public final ProductsCurationCollectionView curationCollectionsAboveBestSeller;

  @NonNull
  public final ProductsCurationCollectionView curationCollectionsAboveNewArrival;

  @NonNull
  public final ProductsCurationCollectionView curationCollectionsBelowNewArrival;

  @NonNull
  public final ProductsCurationCollectionView curationCollectionsDefault;

  @NonNull
  public final ImageView imgBrandProfile;

  @NonNull
  public final LinearLayout layoutAboutBrand;

  /**
   * A custom view located like any other child; bind does not configure it or give it images.
   */
  @NonNull
  public final BannerImageSliderView layoutBanner;

  @NonNull
  public final ProductsCurationCollectionView layoutBestSeller;

  @NonNull
  public final ProductsCurationCollectionView layoutNewArrival;

  @NonNull
  public final LinearLayout layoutShopCollection;

  @NonNull
  public final LinearLayout linearCuratedCollection;

  @NonNull
  public final TextView nameBrand;

  /**
   * bind sets no adapter or layout manager on this list, so the caller must provide both before it
   * shows items.
   */
  @NonNull
  public final RecyclerView recyclerShopCollection;

  @NonNull
  public final TextView textShopCollection;

  private ShopBrandTabHomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView brandDesc, @NonNull TextView brandDescSeeMore,
      @NonNull ImageView countryImage, @NonNull TextView countryName,
      @NonNull ProductsCurationCollectionView curationCollectionsAboveBestSeller,
      @NonNull ProductsCurationCollectionView curationCollectionsAboveNewArrival,
      @NonNull ProductsCurationCollectionView curationCollectionsBelowNewArrival,
      @NonNull ProductsCurationCollectionView curationCollectionsDefault,
      @NonNull ImageView imgBrandProfile, @NonNull LinearLayout layoutAboutBrand,
      @NonNull BannerImageSliderView layoutBanner,
      @NonNull ProductsCurationCollectionView layoutBestSeller,
      @NonNull ProductsCurationCollectionView layoutNewArrival,
      @NonNull LinearLayout layoutShopCollection, @NonNull LinearLayout linearCuratedCollection,
      @NonNull TextView nameBrand, @NonNull RecyclerView recyclerShopCollection,
      @NonNull TextView textShopCollection) {
    this.rootView = rootView;
    this.brandDesc = brandDesc;
    this.brandDescSeeMore = brandDescSeeMore;
    this.countryImage = countryImage;
    this.countryName = countryName;
    this.curationCollectionsAboveBestSeller = curationCollectionsAboveBestSeller;
    this.curationCollectionsAboveNewArrival = curationCollectionsAboveNewArrival;
    this.curationCollectionsBelowNewArrival = curationCollectionsBelowNewArrival;
    this.curationCollectionsDefault = curationCollectionsDefault;
    this.imgBrandProfile = imgBrandProfile;
    this.layoutAboutBrand = layoutAboutBrand;
    this.layoutBanner = layoutBanner;
    this.layoutBestSeller = layoutBestSeller;
    this.layoutNewArrival = layoutNewArrival;
    this.layoutShopCollection = layoutShopCollection;
    this.linearCuratedCollection = linearCuratedCollection;
    this.nameBrand = nameBrand;
    this.recyclerShopCollection = recyclerShopCollection;
    this.textShopCollection = textShopCollection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBrandTabHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBrandTabHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the scroll view itself and not the
    // parent. When attachToParent is true it is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.shop_brand_tab_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBrandTabHomeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every lookup below follows the same pattern: set id, look it up, break to the throw on null.
    // If, for example, brand_desc_see_more is absent, id still holds that value when the break
    // fires, and the message names it even if later ids are missing too.
    missingId: {
      id = R.id.brand_desc;
      // The generic result of findChildViewById is cast at this assignment, so a view with this id
      // but another class throws ClassCastException here instead of the missing-view error.
      TextView brandDesc = ViewBindings.findChildViewById(rootView, id);
      if (brandDesc == null) {
        break missingId;
      }

      id = R.id.brand_desc_see_more;
      TextView brandDescSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (brandDescSeeMore == null) {
        break missingId;
      }

      id = R.id.country_image;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.curationCollections_above_bestSeller;
      // The four curation collection ids are looked up one after another. Removing one of them
      // from the layout makes bind throw before layoutBestSeller and the later views are checked.
      ProductsCurationCollectionView curationCollectionsAboveBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (curationCollectionsAboveBestSeller == null) {
        break missingId;
      }

      id = R.id.curationCollections_above_newArrival;
      ProductsCurationCollectionView curationCollectionsAboveNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (curationCollectionsAboveNewArrival == null) {
        break missingId;
      }

      id = R.id.curationCollections_below_newArrival;
      ProductsCurationCollectionView curationCollectionsBelowNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (curationCollectionsBelowNewArrival == null) {
        break missingId;
      }

      id = R.id.curationCollections_default;
      ProductsCurationCollectionView curationCollectionsDefault = ViewBindings.findChildViewById(rootView, id);
      if (curationCollectionsDefault == null) {
        break missingId;
      }

      id = R.id.img_brand_profile;
      ImageView imgBrandProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandProfile == null) {
        break missingId;
      }

      id = R.id.layoutAboutBrand;
      LinearLayout layoutAboutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutBrand == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      BannerImageSliderView layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutBestSeller;
      ProductsCurationCollectionView layoutBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutBestSeller == null) {
        break missingId;
      }

      id = R.id.layoutNewArrival;
      ProductsCurationCollectionView layoutNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewArrival == null) {
        break missingId;
      }

      id = R.id.layout_shop_collection;
      LinearLayout layoutShopCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCollection == null) {
        break missingId;
      }

      id = R.id.linear_curatedCollection;
      LinearLayout linearCuratedCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearCuratedCollection == null) {
        break missingId;
      }

      id = R.id.nameBrand;
      TextView nameBrand = ViewBindings.findChildViewById(rootView, id);
      if (nameBrand == null) {
        break missingId;
      }

      id = R.id.recycler_shop_collection;
      RecyclerView recyclerShopCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShopCollection == null) {
        break missingId;
      }

      id = R.id.text_shop_collection;
      TextView textShopCollection = ViewBindings.findChildViewById(rootView, id);
      if (textShopCollection == null) {
        break missingId;
      }

      // The root cast happens only here, after all eighteen lookups have succeeded, so a root that
      // is not a NestedScrollView throws ClassCastException only when every child is present.
      return new ShopBrandTabHomeFragmentBinding((NestedScrollView) rootView, brandDesc,
          brandDescSeeMore, countryImage, countryName, curationCollectionsAboveBestSeller,
          curationCollectionsAboveNewArrival, curationCollectionsBelowNewArrival,
          curationCollectionsDefault, imgBrandProfile, layoutAboutBrand, layoutBanner,
          layoutBestSeller, layoutNewArrival, layoutShopCollection, linearCuratedCollection,
          nameBrand, recyclerShopCollection, textShopCollection);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
