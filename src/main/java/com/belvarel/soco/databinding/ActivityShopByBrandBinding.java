/*
 * Gives typed access to the views of the activity_shop_by_brand layout so callers do not look each
 * one up again. Both inflate methods create the view tree and then pass it to bind; bind can also
 * be called directly with a root that is already inflated. bind searches for eight required views
 * in a fixed order and throws on the first one that is absent, so a binding object exists only
 * when every field holds a view. getRoot returns the LinearLayout at the top of the tree.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchFilterContent;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityShopByBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView featureBrandTv;

  @NonNull
  public final View featureBrandView;

  @NonNull
  public final RecyclerView featuredBrandRecyclerView;

  @NonNull
  public final SearchFilterContent search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityShopByBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandRecyclerView, @NonNull ErrorView errorView,
      @NonNull TextView featureBrandTv, @NonNull View featureBrandView,
      @NonNull RecyclerView featuredBrandRecyclerView, @NonNull SearchFilterContent search,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.brandRecyclerView = brandRecyclerView;
    this.errorView = errorView;
    this.featureBrandTv = featureBrandTv;
    this.featureBrandView = featureBrandView;
    this.featuredBrandRecyclerView = featuredBrandRecyclerView;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopByBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopByBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater builds layout params from the parent
    // without attaching the root; the attachment is done by hand below. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_shop_by_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopByBrandBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after an early exit it identifies the
    // view that was not found.
    int id;
    // The lookups run in order and the first null leaves the block, which skips the constructor.
    // For example, if brand_recycler_view is found but error_view is not, id equals
    // R.id.error_view at the break, and the exception names that resource.
    missingId: {
      id = R.id.brand_recycler_view;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.feature_brand_tv;
      TextView featureBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (featureBrandTv == null) {
        break missingId;
      }

      id = R.id.feature_brand_view;
      View featureBrandView = ViewBindings.findChildViewById(rootView, id);
      if (featureBrandView == null) {
        break missingId;
      }

      id = R.id.featured_brand_recycler_view;
      RecyclerView featuredBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredBrandRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchFilterContent search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so this resolves the same
      // toolbar id.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // bind only succeeds when the root it receives is a LinearLayout; any other root type throws
      // ClassCastException here, even after all eight children have been found.
      return new ActivityShopByBrandBinding((LinearLayout) rootView, brandRecyclerView, errorView,
          featureBrandTv, featureBrandView, featuredBrandRecyclerView, search, swipeRefresh,
          toolbar);
    }
    // Only a break reaches this line; the numeric id is turned into its resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
