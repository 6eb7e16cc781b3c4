/*
 * Wraps an inflated R.layout.activity_storepage tree in one object that holds typed references to
 * its seventeen named child views plus the RelativeLayout root. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance has passed the
 * full lookup. bind resolves the IDs one after another in a fixed order. It either builds the
 * object with all references or throws, naming the first ID it could not find. Callers then read
 * the public final fields instead of searching the tree themselves.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.shop_brand_profile.ProductsCurationCollectionView;
import com.belvarel.soco.ui.storepage.view.StoreBannerImageSliderView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityStorepageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Each ...Over field below pairs with a field of the same base name, but both are separate views
   * with their own IDs, and bind checks each one on its own.
   */
  @NonNull
  public final ImageView icCircleDown;

  @NonNull
  public final ImageView icCircleDownOver;

  @NonNull
  public final ImageView icStore;

  @NonNull
  public final ImageView icStoreOver;

  @NonNull
  public final StoreBannerImageSliderView layoutBannerStore;

  @NonNull
  public final RecyclerView recyclerVoucher;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ProductsCurationCollectionView storeBestsellerView;

  @NonNull
  public final RelativeLayout storeLocationLay;

  @NonNull
  public final RelativeLayout storeLocationLayOver;

  @NonNull
  public final ProductsCurationCollectionView storeNewArrivalView;

  @NonNull
  public final ToolbarContent storeToolbar;

  @NonNull
  public final TextViewBrandon tvStoreName;

  @NonNull
  public final TextViewBrandon tvStoreNameOver;

  @NonNull
  public final TextView txtVoucher;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances only come from bind. It stores the references as given and checks
   * nothing itself, relying on bind having already rejected any null lookup.
   */
  private ActivityStorepageBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorView errorView, @NonNull ImageView icCircleDown,
      @NonNull ImageView icCircleDownOver, @NonNull ImageView icStore,
      @NonNull ImageView icStoreOver, @NonNull StoreBannerImageSliderView layoutBannerStore,
      @NonNull RecyclerView recyclerVoucher, @NonNull NestedScrollView scrollContainer,
      @NonNull ProductsCurationCollectionView storeBestsellerView,
      @NonNull RelativeLayout storeLocationLay, @NonNull RelativeLayout storeLocationLayOver,
      @NonNull ProductsCurationCollectionView storeNewArrivalView,
      @NonNull ToolbarContent storeToolbar, @NonNull TextViewBrandon tvStoreName,
      @NonNull TextViewBrandon tvStoreNameOver, @NonNull TextView txtVoucher,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.icCircleDown = icCircleDown;
    this.icCircleDownOver = icCircleDownOver;
    this.icStore = icStore;
    this.icStoreOver = icStoreOver;
    this.layoutBannerStore = layoutBannerStore;
    this.recyclerVoucher = recyclerVoucher;
    this.scrollContainer = scrollContainer;
    this.storeBestsellerView = storeBestsellerView;
    this.storeLocationLay = storeLocationLay;
    this.storeLocationLayOver = storeLocationLayOver;
    this.storeNewArrivalView = storeNewArrivalView;
    this.storeToolbar = storeToolbar;
    this.tvStoreName = tvStoreName;
    this.tvStoreNameOver = tvStoreNameOver;
    this.txtVoucher = txtVoucher;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout attributes are not applied and the view stays detached.
   */
  @NonNull
  public static ActivityStorepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. The add, when wanted, is done on the next lines, so bind
    // always receives the inflated root rather than parent, which is what inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_storepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorepageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below while id still
    // holds the ID that failed. Reaching the return inside means all seventeen lookups succeeded.
    missingId: {
      id = R.id.error_view;
      // findChildViewById is generic, so the declared local type picks the cast. A view of another
      // class under this ID throws ClassCastException here rather than being reported as missing.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both error_view and view_line were absent, the
      // exception would name error_view, the first one checked.
      id = R.id.ic_circle_down;
      ImageView icCircleDown = ViewBindings.findChildViewById(rootView, id);
      if (icCircleDown == null) {
        break missingId;
      }

      id = R.id.ic_circle_down_over;
      ImageView icCircleDownOver = ViewBindings.findChildViewById(rootView, id);
      if (icCircleDownOver == null) {
        break missingId;
      }

      id = R.id.ic_store;
      ImageView icStore = ViewBindings.findChildViewById(rootView, id);
      if (icStore == null) {
        break missingId;
      }

      id = R.id.ic_store_over;
      ImageView icStoreOver = ViewBindings.findChildViewById(rootView, id);
      if (icStoreOver == null) {
        break missingId;
      }

      id = R.id.layout_banner_store;
      StoreBannerImageSliderView layoutBannerStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerStore == null) {
        break missingId;
      }

      id = R.id.recycler_voucher;
      RecyclerView recyclerVoucher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoucher == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.store_bestseller_view;
      ProductsCurationCollectionView storeBestsellerView = ViewBindings.findChildViewById(rootView, id);
      if (storeBestsellerView == null) {
        break missingId;
      }

      id = R.id.store_location_lay;
      RelativeLayout storeLocationLay = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationLay == null) {
        break missingId;
      }

      id = R.id.store_location_lay_over;
      RelativeLayout storeLocationLayOver = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationLayOver == null) {
        break missingId;
      }

      id = R.id.store_new_arrival_view;
      ProductsCurationCollectionView storeNewArrivalView = ViewBindings.findChildViewById(rootView, id);
      if (storeNewArrivalView == null) {
        break missingId;
      }

      id = R.id.store_toolbar;
      ToolbarContent storeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextViewBrandon tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_name_over;
      TextViewBrandon tvStoreNameOver = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameOver == null) {
        break missingId;
      }

      id = R.id.txt_voucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // only after all children were found.
      return new ActivityStorepageBinding((RelativeLayout) rootView, errorView, icCircleDown,
          icCircleDownOver, icStore, icStoreOver, layoutBannerStore, recyclerVoucher,
          scrollContainer, storeBestsellerView, storeLocationLay, storeLocationLayOver,
          storeNewArrivalView, storeToolbar, tvStoreName, tvStoreNameOver, txtVoucher, viewLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable ID. For example, a missing recycler_voucher gives a name ending in
    // id/recycler_voucher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
