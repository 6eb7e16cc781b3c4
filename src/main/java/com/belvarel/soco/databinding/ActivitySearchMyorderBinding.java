/*
 * Gives typed access to the order search screen's views, including two included sub-layouts that
 * are exposed as their own binding objects instead of raw views. inflate builds the layout and
 * passes its root to bind. bind looks up each required id in a fixed order and wraps the two
 * included roots with their own bind methods as it reaches them. It calls the private constructor
 * only after every lookup succeeds. The first missing id ends the search and produces an exception
 * naming it, so no instance exists with an unset field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;
import com.belvarel.soco.view.ErrorView;

import me.relex.circleindicator.CircleIndicator;

/**
 * The fields and constructor parameters must stay in step with the ids checked in bind; adding a
 * view to this screen means adding it in all three places.
 */
public final class ActivitySearchMyorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final HeightWrappingViewPager bannerViewPager;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout idInitialView;

  @NonNull
  public final TextView inStorePickupCount;

  /**
   * Holds a binding for the included layout rather than its root view, so that root is reached
   * only through this object.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeNotifyView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout layoutOrders;

  @NonNull
  public final LinearLayout layoutOrdersParent;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Like includeNotifyView, stored as the binding of the included layout, built from the view
   * found under the myOrderSearchEmptyView id.
   */
  @NonNull
  public final MyorderSearchEmptyViewBinding myOrderSearchEmptyView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final AppCompatImageView pickStoreImage;

  @NonNull
  public final ConstraintLayout pickUpStoreConstraintLayout;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView tvOrder;

  /**
   * Only bind calls this. It passes the two nested bindings in the positions of includeNotifyView
   * and myOrderSearchEmptyView rather than the raw views it found.
   */
  private ActivitySearchMyorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backImage,
      @NonNull HeightWrappingViewPager bannerViewPager,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinateLayout, @NonNull ErrorView errorView,
      @NonNull LinearLayout idInitialView, @NonNull TextView inStorePickupCount,
      @NonNull FragmentErrorDisplayBinding includeNotifyView, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout layoutOrders, @NonNull LinearLayout layoutOrdersParent,
      @NonNull ConstraintLayout layoutSearch,
      @NonNull MyorderSearchEmptyViewBinding myOrderSearchEmptyView,
      @NonNull RecyclerView orderRecyclerView, @NonNull AppCompatImageView pickStoreImage,
      @NonNull ConstraintLayout pickUpStoreConstraintLayout, @NonNull ImageView searchClear,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLay,
      @NonNull EditText searchText, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backImage = backImage;
    this.bannerViewPager = bannerViewPager;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinateLayout = coordinateLayout;
    this.errorView = errorView;
    this.idInitialView = idInitialView;
    this.inStorePickupCount = inStorePickupCount;
    this.includeNotifyView = includeNotifyView;
    this.indicator = indicator;
    this.layoutOrders = layoutOrders;
    this.layoutOrdersParent = layoutOrdersParent;
    this.layoutSearch = layoutSearch;
    this.myOrderSearchEmptyView = myOrderSearchEmptyView;
    this.orderRecyclerView = orderRecyclerView;
    this.pickStoreImage = pickStoreImage;
    this.pickUpStoreConstraintLayout = pickUpStoreConstraintLayout;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchLay = searchLay;
    this.searchText = searchText;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, whose type the cast in bind fixes as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySearchMyorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMyorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so it returns the layout's own root while
    // still using parent for layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_search_myorder, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 22 ids in the order the fields are declared; any one missing makes the call throw
   * instead of returning.
   */
  @NonNull
  public static ActivitySearchMyorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      HeightWrappingViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinateLayout;
      CoordinatorLayout coordinateLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinateLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.idInitialView;
      LinearLayout idInitialView = ViewBindings.findChildViewById(rootView, id);
      if (idInitialView == null) {
        break missingId;
      }

      id = R.id.inStorePickupCount;
      TextView inStorePickupCount = ViewBindings.findChildViewById(rootView, id);
      if (inStorePickupCount == null) {
        break missingId;
      }

      id = R.id.includeNotifyView;
      // Looked up as a plain View because only its id is needed here; its contents are handled by
      // the included layout's own binding.
      View includeNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (includeNotifyView == null) {
        break missingId;
      }
      // Built right after the null check, before later ids are checked, so this bind runs even
      // when a later id turns out to be missing and the whole call then throws.
      FragmentErrorDisplayBinding binding_includeNotifyView = FragmentErrorDisplayBinding.bind(includeNotifyView);

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_orders;
      LinearLayout layoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrders == null) {
        break missingId;
      }

      id = R.id.layout_orders_parent;
      LinearLayout layoutOrdersParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrdersParent == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.myOrderSearchEmptyView;
      View myOrderSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myOrderSearchEmptyView == null) {
        break missingId;
      }
      // Same wrapping as for includeNotifyView; only this binding is kept as a field, not the raw
      // view.
      MyorderSearchEmptyViewBinding binding_myOrderSearchEmptyView = MyorderSearchEmptyViewBinding.bind(myOrderSearchEmptyView);

      id = R.id.order_recycler_view;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickStoreImage;
      AppCompatImageView pickStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (pickStoreImage == null) {
        break missingId;
      }

      id = R.id.pickUpStoreConstraintLayout;
      ConstraintLayout pickUpStoreConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpStoreConstraintLayout == null) {
        break missingId;
      }

      id = R.id.searchClear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_lay;
      LinearLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type fails with ClassCastException
      // here after all lookups have passed.
      return new ActivitySearchMyorderBinding((ConstraintLayout) rootView, appbar, backImage,
          bannerViewPager, collapsingToolbarLayout, coordinateLayout, errorView, idInitialView,
          inStorePickupCount, binding_includeNotifyView, indicator, layoutOrders,
          layoutOrdersParent, layoutSearch, binding_myOrderSearchEmptyView, orderRecyclerView,
          pickStoreImage, pickUpStoreConstraintLayout, searchClear, searchIcon, searchLay,
          searchText, tvOrder);
    }
    // Reached only through a break, with id holding the last assigned id. For example, if every
    // view through search_lay was found but searchText was not, id is R.id.searchText and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
