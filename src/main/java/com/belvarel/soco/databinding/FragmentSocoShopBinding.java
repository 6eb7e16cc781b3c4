/*
 * Holds typed references to the views of the fragment_soco_shop layout so callers can use them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up
 * each required child by ID in a fixed order, wraps two included sub-layouts in their own binding
 * classes, and passes everything to the private constructor. If a required view is absent, bind
 * stops at the first one and throws a NullPointerException naming that ID. Once built, the binding
 * only stores the references and keeps no other state.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.ui.storepage.view.StorePageBanner;
import com.belvarel.soco.view.AnnouncementView;
import com.belvarel.soco.view.BannerView;
import com.belvarel.soco.view.BrandLaunchCustomLayout;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FeaturedProdcutTabView;
import com.belvarel.soco.view.FloatingIconHorizontal;
import com.belvarel.soco.view.GamificationTokenView;
import com.belvarel.soco.view.MovableFloatingActionButton;
import com.belvarel.soco.view.RootHeaderRecyclerLayout;
import com.belvarel.soco.view.RootSaleCustomLayout;
import com.belvarel.soco.view.RootShopCustomLayout;
import com.belvarel.soco.view.ShopMaskBanner;
import com.belvarel.soco.view.ToolbarSoco;
import com.belvarel.soco.view.TopBannerViewLayout;
import com.belvarel.soco.view.VoucherCodeFreeShippingView;

/**
 * Implements ViewBinding so code that only knows that interface can reach the root through
 * getRoot(). Every public field is final and set once in the constructor, so the references never
 * change after bind.
 */
public final class FragmentSocoShopBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot(). bind casts the passed view to
   * ConstraintLayout without a type check, so the root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncementView announcementCustomLayout;

  @NonNull
  public final BannerView bannerCustomLayout;

  @NonNull
  public final TopBannerViewLayout bannerImage1;

  @NonNull
  public final TopBannerViewLayout bannerImage2;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final CardView categoryBrandCardview;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an ID lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout constraintLl;

  @NonNull
  public final ErrorView errorViewShop;

  @NonNull
  public final LinearLayout exploreBrandBtn;

  @NonNull
  public final LinearLayout exploreCategoryBtn;

  @NonNull
  public final FeaturedProdcutTabView featuredTabViewNew;

  @NonNull
  public final FloatingIconHorizontal floatingHorizontal;

  @NonNull
  public final GamificationTokenView gamificationLayout;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final AppCompatImageView imgVoucher;

  /**
   * A nested binding rather than a view. It is built by FragmentErrorDisplayBinding.bind on the
   * view found at include_error_display, so reach the included layout's children through this
   * object.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final MovableFloatingActionButton movableViewShop;

  @NonNull
  public final NestedScrollView nestedScrollShop;

  @NonNull
  public final ShopMaskBanner rootMaskCustomLayout;

  @NonNull
  public final RootHeaderRecyclerLayout rootRecentlyViewedLayout;

  @NonNull
  public final RootSaleCustomLayout rootSaleCustomLayout;

  @NonNull
  public final BrandLaunchCustomLayout rootShopCustomLayoutBrandLaunch;

  @NonNull
  public final RootShopCustomLayout rootShopCustomLayoutDailyDeals;

  @NonNull
  public final RootShopCustomLayout rootShopCustomLayoutFlexibleBanner;

  /**
   * Also a nested binding. bind finds the rootShopPromotionBestLayout view and wraps it with
   * PromotionNewArrivalBinding.bind, which is why its type differs from the view classes around
   * it.
   */
  @NonNull
  public final PromotionNewArrivalBinding rootShopPromotionBestLayout;

  @NonNull
  public final RootHeaderRecyclerLayout rootShopbycollection;

  @NonNull
  public final RootHeaderRecyclerLayout rootSociollaExclusive;

  @NonNull
  public final RootHeaderRecyclerLayout rootValuePackedLayout;

  @NonNull
  public final StorePageBanner storePageLl;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutShop;

  @NonNull
  public final ToolbarSoco toolbar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final VoucherCodeFreeShippingView voucherCodeFreeShippingView;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument.
   * Several parameters share a type (bannerImage1 and bannerImage2, exploreBrandBtn and
   * exploreCategoryBtn, the two RootShopCustomLayout views, view1 and view2). A swapped argument
   * in bind would therefore still compile but attach the wrong view to a field.
   */
  private FragmentSocoShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementView announcementCustomLayout,
      @NonNull BannerView bannerCustomLayout, @NonNull TopBannerViewLayout bannerImage1,
      @NonNull TopBannerViewLayout bannerImage2, @NonNull FrameLayout bannerLayout,
      @NonNull CardView categoryBrandCardview, @NonNull ConstraintLayout constraintLl,
      @NonNull ErrorView errorViewShop, @NonNull LinearLayout exploreBrandBtn,
      @NonNull LinearLayout exploreCategoryBtn, @NonNull FeaturedProdcutTabView featuredTabViewNew,
      @NonNull FloatingIconHorizontal floatingHorizontal,
      @NonNull GamificationTokenView gamificationLayout, @NonNull ImageView imgCross,
      @NonNull AppCompatImageView imgVoucher, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull MovableFloatingActionButton movableViewShop,
      @NonNull NestedScrollView nestedScrollShop, @NonNull ShopMaskBanner rootMaskCustomLayout,
      @NonNull RootHeaderRecyclerLayout rootRecentlyViewedLayout,
      @NonNull RootSaleCustomLayout rootSaleCustomLayout,
      @NonNull BrandLaunchCustomLayout rootShopCustomLayoutBrandLaunch,
      @NonNull RootShopCustomLayout rootShopCustomLayoutDailyDeals,
      @NonNull RootShopCustomLayout rootShopCustomLayoutFlexibleBanner,
      @NonNull PromotionNewArrivalBinding rootShopPromotionBestLayout,
      @NonNull RootHeaderRecyclerLayout rootShopbycollection,
      @NonNull RootHeaderRecyclerLayout rootSociollaExclusive,
      @NonNull RootHeaderRecyclerLayout rootValuePackedLayout, @NonNull StorePageBanner storePageLl,
      @NonNull SwipeRefreshLayout swipeLayoutShop, @NonNull ToolbarSoco toolbar,
      @NonNull View view1, @NonNull View view2,
      @NonNull VoucherCodeFreeShippingView voucherCodeFreeShippingView) {
    this.rootView = rootView;
    this.announcementCustomLayout = announcementCustomLayout;
    this.bannerCustomLayout = bannerCustomLayout;
    this.bannerImage1 = bannerImage1;
    this.bannerImage2 = bannerImage2;
    this.bannerLayout = bannerLayout;
    this.categoryBrandCardview = categoryBrandCardview;
    this.constraintLl = constraintLl;
    this.errorViewShop = errorViewShop;
    this.exploreBrandBtn = exploreBrandBtn;
    this.exploreCategoryBtn = exploreCategoryBtn;
    this.featuredTabViewNew = featuredTabViewNew;
    this.floatingHorizontal = floatingHorizontal;
    this.gamificationLayout = gamificationLayout;
    this.imgCross = imgCross;
    this.imgVoucher = imgVoucher;
    this.includeErrorDisplay = includeErrorDisplay;
    this.movableViewShop = movableViewShop;
    this.nestedScrollShop = nestedScrollShop;
    this.rootMaskCustomLayout = rootMaskCustomLayout;
    this.rootRecentlyViewedLayout = rootRecentlyViewedLayout;
    this.rootSaleCustomLayout = rootSaleCustomLayout;
    this.rootShopCustomLayoutBrandLaunch = rootShopCustomLayoutBrandLaunch;
    this.rootShopCustomLayoutDailyDeals = rootShopCustomLayoutDailyDeals;
    this.rootShopCustomLayoutFlexibleBanner = rootShopCustomLayoutFlexibleBanner;
    this.rootShopPromotionBestLayout = rootShopPromotionBestLayout;
    this.rootShopbycollection = rootShopbycollection;
    this.rootSociollaExclusive = rootSociollaExclusive;
    this.rootValuePackedLayout = rootValuePackedLayout;
    this.storePageLl = storePageLl;
    this.swipeLayoutShop = swipeLayoutShop;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.voucherCodeFreeShippingView = voucherCodeFreeShippingView;
  }

  /**
   * Returns the same view that was passed to bind, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentSocoShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static FragmentSocoShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the returned view is the layout's
    // own root rather than parent. parent is still passed so the inflater can create layout params
    // suited to it.
    View root = inflater.inflate(com.belvarel.soco.R.layout.fragment_soco_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing the exception is thrown after
    // the tree has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it contains every required ID. If the
   * first six lookups succeed and the root is not a ConstraintLayout, the constraintLl cast throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentSocoShopBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below. The only way out without an exception is the return at the block's end.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so only the first missing
      // ID is reported. For example, with both banner_customLayout and view2 absent, the message
      // names banner_customLayout and view2 is never searched for.
      id = com.belvarel.soco.R.id.announcement_customLayout;
      // findChildViewById is generic, so the view's class is checked at this assignment. A view of
      // the wrong class under this ID fails with ClassCastException, not with the missing-view
      // error.
      AnnouncementView announcementCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementCustomLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.banner_customLayout;
      BannerView bannerCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerCustomLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.bannerImage1;
      TopBannerViewLayout bannerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage1 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.bannerImage2;
      TopBannerViewLayout bannerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage2 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.categoryBrandCardview;
      CardView categoryBrandCardview = ViewBindings.findChildViewById(rootView, id);
      if (categoryBrandCardview == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than by search, so it needs no null check.
      ConstraintLayout constraintLl = (ConstraintLayout) rootView;

      id = com.belvarel.soco.R.id.error_view_shop;
      ErrorView errorViewShop = ViewBindings.findChildViewById(rootView, id);
      if (errorViewShop == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.explore_brand_btn;
      LinearLayout exploreBrandBtn = ViewBindings.findChildViewById(rootView, id);
      if (exploreBrandBtn == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.explore_category_btn;
      LinearLayout exploreCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (exploreCategoryBtn == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.featuredTabViewNew;
      FeaturedProdcutTabView featuredTabViewNew = ViewBindings.findChildViewById(rootView, id);
      if (featuredTabViewNew == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.floating_horizontal;
      FloatingIconHorizontal floatingHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (floatingHorizontal == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.gamification_layout;
      GamificationTokenView gamificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (gamificationLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.img_voucher;
      AppCompatImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.include_error_display;
      // Found as a plain View because the included layout is wrapped by its own binding class on
      // the next step.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Any checks on the included layout's own children happen inside
      // FragmentErrorDisplayBinding.bind, not in this block.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = com.belvarel.soco.R.id.movableViewShop;
      MovableFloatingActionButton movableViewShop = ViewBindings.findChildViewById(rootView, id);
      if (movableViewShop == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.nested_scroll_shop;
      NestedScrollView nestedScrollShop = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollShop == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootMaskCustomLayout;
      ShopMaskBanner rootMaskCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootMaskCustomLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootRecentlyViewedLayout;
      RootHeaderRecyclerLayout rootRecentlyViewedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootRecentlyViewedLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootSaleCustomLayout;
      RootSaleCustomLayout rootSaleCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootSaleCustomLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootShopCustomLayoutBrandLaunch;
      BrandLaunchCustomLayout rootShopCustomLayoutBrandLaunch = ViewBindings.findChildViewById(rootView, id);
      if (rootShopCustomLayoutBrandLaunch == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootShopCustomLayoutDailyDeals;
      RootShopCustomLayout rootShopCustomLayoutDailyDeals = ViewBindings.findChildViewById(rootView, id);
      if (rootShopCustomLayoutDailyDeals == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootShopCustomLayoutFlexibleBanner;
      RootShopCustomLayout rootShopCustomLayoutFlexibleBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootShopCustomLayoutFlexibleBanner == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootShopPromotionBestLayout;
      // Again a plain View, later wrapped by PromotionNewArrivalBinding.bind, which handles the
      // included layout's inner views.
      View rootShopPromotionBestLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootShopPromotionBestLayout == null) {
        break missingId;
      }
      PromotionNewArrivalBinding binding_rootShopPromotionBestLayout = PromotionNewArrivalBinding.bind(rootShopPromotionBestLayout);

      id = com.belvarel.soco.R.id.rootShopbycollection;
      RootHeaderRecyclerLayout rootShopbycollection = ViewBindings.findChildViewById(rootView, id);
      if (rootShopbycollection == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootSociollaExclusive;
      RootHeaderRecyclerLayout rootSociollaExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rootSociollaExclusive == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.rootValuePackedLayout;
      RootHeaderRecyclerLayout rootValuePackedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootValuePackedLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.store_page_ll;
      StorePageBanner storePageLl = ViewBindings.findChildViewById(rootView, id);
      if (storePageLl == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.swipeLayoutShop;
      SwipeRefreshLayout swipeLayoutShop = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutShop == null) {
        break missingId;
      }

      // R is the imported com.belvarel.soco.R, so this is the same ID class as the fully qualified
      // references around it.
      id = R.id.toolbar;
      ToolbarSoco toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.voucherCodeFreeShippingView;
      VoucherCodeFreeShippingView voucherCodeFreeShippingView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeFreeShippingView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLl. The two nested
      // bindings are passed in place of their raw views.
      return new FragmentSocoShopBinding((ConstraintLayout) rootView, announcementCustomLayout,
          bannerCustomLayout, bannerImage1, bannerImage2, bannerLayout, categoryBrandCardview,
          constraintLl, errorViewShop, exploreBrandBtn, exploreCategoryBtn, featuredTabViewNew,
          floatingHorizontal, gamificationLayout, imgCross, imgVoucher, binding_includeErrorDisplay,
          movableViewShop, nestedScrollShop, rootMaskCustomLayout, rootRecentlyViewedLayout,
          rootSaleCustomLayout, rootShopCustomLayoutBrandLaunch, rootShopCustomLayoutDailyDeals,
          rootShopCustomLayoutFlexibleBanner, binding_rootShopPromotionBestLayout,
          rootShopbycollection, rootSociollaExclusive, rootValuePackedLayout, storePageLl,
          swipeLayoutShop, toolbar, view1, view2, voucherCodeFreeShippingView);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // This local missingId lives in a separate namespace from the block label of the same name, so
    // the reuse is legal.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and every break follows an id assignment, so the message
    // always names one of the lookups above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
