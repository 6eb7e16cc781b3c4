/*
 * Turns the activity_new_my_order layout into a typed set of view references. Either inflate
 * overload inflates that layout and hands its root to bind. bind looks up each required child by
 * ID in a fixed order and wraps the included error-display layout in its own
 * FragmentErrorDisplayBinding. Only when every lookup succeeds does it call the private
 * constructor, which stores the views in final fields. A missing ID stops the lookups at once and
 * becomes a NullPointerException naming that ID, so no binding object exists with an unset field.
 * Callers then reach the views through the public fields and getRoot.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvarel.soco.common.HeightWrappingViewPager;
import com.belvarel.soco.soco.view.ToolbarSocoRegular;
import com.belvarel.soco.ui.store_pickup.CSwipeRefreshLayout;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.OrderHistoryHeader;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityNewMyOrderBinding implements ViewBinding {
  /**
   * The view that was passed to bind and cast to RelativeLayout there. It is exposed only through
   * getRoot, so callers place the layout on screen through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HeightWrappingViewPager bannerViewPager;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageView dateImage;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyStateBtn;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final NestedScrollView emptyStateNestedScrollView;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView emptyStateTextNoResult;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout filterDateLL;

  @NonNull
  public final HorizontalScrollView filterHorizentalView;

  @NonNull
  public final LinearLayout filterMyOrderStatusLL;

  @NonNull
  public final LinearLayout filterOrderAtAll;

  @NonNull
  public final LinearLayout filterproductTypeLL;

  @NonNull
  public final TextView inStorePickupCount;

  /**
   * Typed as a nested binding rather than a View. bind resolves the included view and passes it to
   * FragmentErrorDisplayBinding.bind, so the included layout's own children are reached through
   * this object.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeNotifyView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatImageView orderAtImageView;

  @NonNull
  public final TextView orderAtTv;

  @NonNull
  public final LinearLayout orderDataLayout;

  @NonNull
  public final OrderHistoryHeader orderHistoryHeaderView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final AppCompatImageView orderStatusImageView;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final AppCompatImageView pickStoreImage;

  @NonNull
  public final ConstraintLayout pickUpStoreConstraintLayout;

  @NonNull
  public final AppCompatImageView productTypeImageView;

  @NonNull
  public final TextView productTypeTv;

  @NonNull
  public final ProgressBar progressBarProduct;

  @NonNull
  public final TextView resetFilterTv;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final CSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbarContentFM;

  @NonNull
  public final ToolbarSocoRegular toolbarSOCORegular;

  /**
   * Private, so bind is the only way to build an instance. It runs only after every lookup in bind
   * returned non-null, and it just stores its arguments, which come in the same order as the
   * fields.
   */
  private ActivityNewMyOrderBinding(@NonNull RelativeLayout rootView,
          @NonNull AppBarLayout appbar, @NonNull HeightWrappingViewPager bannerViewPager,
          @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
          @NonNull AppCompatImageView dateImage, @NonNull TextView dateTv,
          @NonNull LinearLayout emptyState, @NonNull TextView emptyStateBtn,
          @NonNull ImageView emptyStateImage, @NonNull NestedScrollView emptyStateNestedScrollView,
          @NonNull TextView emptyStateText, @NonNull TextView emptyStateTextNoResult,
          @NonNull ErrorView errorView, @NonNull LinearLayout filterDateLL,
          @NonNull HorizontalScrollView filterHorizentalView,
          @NonNull LinearLayout filterMyOrderStatusLL, @NonNull LinearLayout filterOrderAtAll,
          @NonNull LinearLayout filterproductTypeLL, @NonNull TextView inStorePickupCount,
          @NonNull FragmentErrorDisplayBinding includeNotifyView, @NonNull CircleIndicator indicator,
          @NonNull ConstraintLayout layoutSearch, @NonNull NestedScrollView nestedScroll,
          @NonNull AppCompatImageView orderAtImageView, @NonNull TextView orderAtTv,
          @NonNull LinearLayout orderDataLayout,
          @NonNull OrderHistoryHeader orderHistoryHeaderView,
          @NonNull RecyclerView orderRecyclerView, @NonNull AppCompatImageView orderStatusImageView,
          @NonNull TextView orderStatusTv, @NonNull AppCompatImageView pickStoreImage,
          @NonNull ConstraintLayout pickUpStoreConstraintLayout,
          @NonNull AppCompatImageView productTypeImageView, @NonNull TextView productTypeTv,
          @NonNull ProgressBar progressBarProduct, @NonNull TextView resetFilterTv,
          @NonNull ImageView searchIcon, @NonNull TextView searchText,
          @NonNull CSwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout toolbarContentFM,
          @NonNull ToolbarSocoRegular toolbarSOCORegular) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerViewPager = bannerViewPager;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dateImage = dateImage;
    this.dateTv = dateTv;
    this.emptyState = emptyState;
    this.emptyStateBtn = emptyStateBtn;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateNestedScrollView = emptyStateNestedScrollView;
    this.emptyStateText = emptyStateText;
    this.emptyStateTextNoResult = emptyStateTextNoResult;
    this.errorView = errorView;
    this.filterDateLL = filterDateLL;
    this.filterHorizentalView = filterHorizentalView;
    this.filterMyOrderStatusLL = filterMyOrderStatusLL;
    this.filterOrderAtAll = filterOrderAtAll;
    this.filterproductTypeLL = filterproductTypeLL;
    this.inStorePickupCount = inStorePickupCount;
    this.includeNotifyView = includeNotifyView;
    this.indicator = indicator;
    this.layoutSearch = layoutSearch;
    this.nestedScroll = nestedScroll;
    this.orderAtImageView = orderAtImageView;
    this.orderAtTv = orderAtTv;
    this.orderDataLayout = orderDataLayout;
    this.orderHistoryHeaderView = orderHistoryHeaderView;
    this.orderRecyclerView = orderRecyclerView;
    this.orderStatusImageView = orderStatusImageView;
    this.orderStatusTv = orderStatusTv;
    this.pickStoreImage = pickStoreImage;
    this.pickUpStoreConstraintLayout = pickUpStoreConstraintLayout;
    this.productTypeImageView = productTypeImageView;
    this.productTypeTv = productTypeTv;
    this.progressBarProduct = progressBarProduct;
    this.resetFilterTv = resetFilterTv;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.swipeRefresh = swipeRefresh;
    this.toolbarContentFM = toolbarContentFM;
    this.toolbarSOCORegular = toolbarSOCORegular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The inflated root gets no
   * layout parameters from a parent, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityNewMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityNewMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it. attachToRoot
    // is always false, so inflate returns the layout root itself rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_new_my_order, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, never the parent, and its cast to RelativeLayout relies on
    // that.
    return bind(root);
  }

  /**
   * Works for any view whose subtree holds all the required IDs, not only one that came from
   * inflate. rootView must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityNewMyOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Only the return inside the block ends the method normally.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the descendants of rootView but skips rootView
      // itself, and it returns null when no descendant has the ID.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. If both appbar and dateTv were absent, only appbar would
      // be reported, because each later check runs only when all earlier ones passed.
      if (appbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.bannerViewPager;
      HeightWrappingViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.dateImage;
      AppCompatImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // The resource ID uses underscores while the local variable and field use the camel-case
      // form, so search by the ID name when looking for this view in the layout.
      id = com.belvarel.soco.R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.emptyStateBtn;
      TextView emptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBtn == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.emptyStateImage;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.emptyStateNestedScrollView;
      NestedScrollView emptyStateNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNestedScrollView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.emptyState_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.emptyState_textNoResult;
      TextView emptyStateTextNoResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextNoResult == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.filterDateLL;
      LinearLayout filterDateLL = ViewBindings.findChildViewById(rootView, id);
      if (filterDateLL == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.filterHorizentalView;
      HorizontalScrollView filterHorizentalView = ViewBindings.findChildViewById(rootView, id);
      if (filterHorizentalView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.filterMyOrderStatusLL;
      LinearLayout filterMyOrderStatusLL = ViewBindings.findChildViewById(rootView, id);
      if (filterMyOrderStatusLL == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.filterOrderAtAll;
      LinearLayout filterOrderAtAll = ViewBindings.findChildViewById(rootView, id);
      if (filterOrderAtAll == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.filterproductTypeLL;
      LinearLayout filterproductTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (filterproductTypeLL == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.inStorePickupCount;
      TextView inStorePickupCount = ViewBindings.findChildViewById(rootView, id);
      if (inStorePickupCount == null) {
        break missingId;
      }

      // Looked up as a plain View, because the included layout is turned into a binding only after
      // this null check.
      id = com.belvarel.soco.R.id.includeNotifyView;
      View includeNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (includeNotifyView == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups. If a later ID is missing,
      // this object is discarded and the method still throws.
      FragmentErrorDisplayBinding includeNotifyViewBinding = FragmentErrorDisplayBinding.bind(includeNotifyView);

      id = com.belvarel.soco.R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.orderAtImageView;
      AppCompatImageView orderAtImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderAtImageView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.orderAtTv;
      TextView orderAtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAtTv == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.orderDataLayout;
      LinearLayout orderDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDataLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.orderHistoryHeaderView;
      OrderHistoryHeader orderHistoryHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryHeaderView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.orderStatusImageView;
      AppCompatImageView orderStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusImageView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.pickStoreImage;
      AppCompatImageView pickStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (pickStoreImage == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.pickUpStoreConstraintLayout;
      ConstraintLayout pickUpStoreConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpStoreConstraintLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.productTypeImageView;
      AppCompatImageView productTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeImageView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.productTypeTv;
      TextView productTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTv == null) {
        break missingId;
      }

      // Another ID whose underscores become camel case in the field name: progress_bar_product
      // maps to progressBarProduct.
      id = com.belvarel.soco.R.id.progress_bar_product;
      ProgressBar progressBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProduct == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.resetFilterTv;
      TextView resetFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterTv == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.swipeRefresh;
      CSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar_contentFM;
      RelativeLayout toolbarContentFM = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentFM == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view of this layout was
      // found.
      id = com.belvarel.soco.R.id.toolbarSOCORegular;
      ToolbarSocoRegular toolbarSOCORegular = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSOCORegular == null) {
        break missingId;
      }

      // The root is cast here rather than at the start. A root that is not a RelativeLayout
      // therefore passes all the lookups and fails only at this point.
      return new ActivityNewMyOrderBinding((RelativeLayout) rootView, appbar, bannerViewPager,
          collapsingToolbarLayout, dateImage, dateTv, emptyState, emptyStateBtn, emptyStateImage,
          emptyStateNestedScrollView, emptyStateText, emptyStateTextNoResult, errorView,
          filterDateLL, filterHorizentalView, filterMyOrderStatusLL, filterOrderAtAll,
          filterproductTypeLL, inStorePickupCount, includeNotifyViewBinding, indicator, layoutSearch,
          nestedScroll, orderAtImageView, orderAtTv, orderDataLayout, orderHistoryHeaderView,
          orderRecyclerView, orderStatusImageView, orderStatusTv, pickStoreImage,
          pickUpStoreConstraintLayout, productTypeImageView, productTypeTv, progressBarProduct,
          resetFilterTv, searchIcon, searchText, swipeRefresh, toolbarContentFM, toolbarSOCORegular);
    }
    // Reached only when a lookup returned null. getResourceName gives the full name, for example
    // "com.belvarel.soco:id/dateTv". It throws Resources.NotFoundException if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise. The message is the fixed
    // prefix joined to the full resource name of the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
