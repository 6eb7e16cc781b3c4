/*
 * Holds typed references to the views of the fragment_product_search_tab layout, so callers can
 * reach them without repeated lookups. Callers either use one of the inflate overloads, which both
 * end in bind, or call bind on a root that is already inflated. bind finds every child by id in a
 * fixed order and stops at the first one that is absent, throwing with that resource's name.
 * Otherwise it passes all references to the private constructor, so no field of a built instance
 * is null. The layout's root must be a CoordinatorLayout.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.SearchEmptyView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances exist only through bind, because the constructor is private; each public field is
 * final and is set once when the instance is built.
 */
public final class FragmentProductSearchTabBinding implements ViewBinding {
   @NonNull
   public final TextView brandCountTv;

   @NonNull
   public final RecyclerView brandRecyclerView;

   @NonNull
   public final TextView brandTv;

   @NonNull
   public final ImageView clearSortIv;

   @NonNull
   public final ErrorView errorView;

   @NonNull
   public final CardView filter;

   @NonNull
   public final TextViewBrandon floatingFilterText;

   /**
    * Not a view but a nested binding built from the included layout's root, so the included
    * children are reached through that object's own fields.
    */
   @NonNull
   public final FragmentErrorDisplayBinding includeErrorDisplay;

   @NonNull
   public final ProgressBar loader;

   @NonNull
   public final AppBarLayout mainLayout;

   @NonNull
   public final TextView productCountTv;

   @NonNull
   public final LinearLayout productLayout;

   @NonNull
   public final TextView productTv;

   @NonNull
   public final TextView queryMatchText;

   @NonNull
   public final SearchEmptyView searchEmptyView;

   @NonNull
   public final LinearLayout searchEmptyViewLayout;

   @NonNull
   public final TextView sortBy;

   @NonNull
   public final RecyclerView suggestedProductRecycler;

   @NonNull
   public final RecyclerView suggestionRecycler;

   @NonNull
   public final RootTitleRecycler trendingSearchProducts;

   /**
    * Kept private and exposed through getRoot, typed as the CoordinatorLayout that the cast in
    * bind requires.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   private FragmentProductSearchTabBinding(
      @NonNull final CoordinatorLayout rootView,
      @NonNull final TextView brandCountTv,
      @NonNull final RecyclerView brandRecyclerView,
      @NonNull final TextView brandTv,
      @NonNull final ImageView clearSortIv,
      @NonNull final ErrorView errorView,
      @NonNull final CardView filter,
      @NonNull final TextViewBrandon floatingFilterText,
      @NonNull final FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull final ProgressBar loader,
      @NonNull final AppBarLayout mainLayout,
      @NonNull final TextView productCountTv,
      @NonNull final LinearLayout productLayout,
      @NonNull final TextView productTv,
      @NonNull final TextView queryMatchText,
      @NonNull final SearchEmptyView searchEmptyView,
      @NonNull final LinearLayout searchEmptyViewLayout,
      @NonNull final TextView sortBy,
      @NonNull final RecyclerView suggestedProductRecycler,
      @NonNull final RecyclerView suggestionRecycler,
      @NonNull final RootTitleRecycler trendingSearchProducts) {
    // Only bind calls this, after it has checked each view argument for null, which is what makes
    // the @NonNull annotations on these fields hold.
    this.rootView = rootView;
    this.brandCountTv = brandCountTv;
    this.brandRecyclerView = brandRecyclerView;
    this.brandTv = brandTv;
    this.clearSortIv = clearSortIv;
    this.errorView = errorView;
    this.filter = filter;
    this.floatingFilterText = floatingFilterText;
    this.includeErrorDisplay = includeErrorDisplay;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.productCountTv = productCountTv;
    this.productLayout = productLayout;
    this.productTv = productTv;
    this.queryMatchText = queryMatchText;
    this.searchEmptyView = searchEmptyView;
    this.searchEmptyViewLayout = searchEmptyViewLayout;
    this.sortBy = sortBy;
    this.suggestedProductRecycler = suggestedProductRecycler;
    this.suggestionRecycler = suggestionRecycler;
    this.trendingSearchProducts = trendingSearchProducts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_* attributes into LayoutParams,
    // so the caller must size or attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the root gets LayoutParams
    // built from its layout attributes, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_product_search_tab, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than letting inflate attach it, keeps root as the inflated
      // view itself; inflate would return the parent when attaching.
      parent.addView(root);
    }
    // bind gets the same view whether or not it was attached, so both paths produce identical
    // bindings.
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing only the first is
      // reported; with clear_sort_iv and loader both absent, the break at the clear_sort_iv check
      // leaves id at R.id.clear_sort_iv.
      id = R.id.brandCountTv;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches.
      TextView brandCountTv = ViewBindings.findChildViewById(rootView, id);
      if (brandCountTv == null) {
        break missingId;
      }

      id = R.id.brandRecyclerView;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.brandTv;
      TextView brandTv = ViewBindings.findChildViewById(rootView, id);
      if (brandTv == null) {
        break missingId;
      }

      id = R.id.clear_sort_iv;
      ImageView clearSortIv = ViewBindings.findChildViewById(rootView, id);
      if (clearSortIv == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filter;
      CardView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.floating_filter_text;
      TextViewBrandon floatingFilterText = ViewBindings.findChildViewById(rootView, id);
      if (floatingFilterText == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      // Fetched as a plain View because its concrete type is defined by the included layout, which
      // its own binding handles.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind runs even when a view checked
      // later turns out to be missing.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.main_layout;
      AppBarLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productTv;
      TextView productTv = ViewBindings.findChildViewById(rootView, id);
      if (productTv == null) {
        break missingId;
      }

      id = R.id.query_match_text;
      TextView queryMatchText = ViewBindings.findChildViewById(rootView, id);
      if (queryMatchText == null) {
        break missingId;
      }

      id = R.id.searchEmptyView;
      SearchEmptyView searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.searchEmptyViewLayout;
      LinearLayout searchEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyViewLayout == null) {
        break missingId;
      }

      id = R.id.sort_by;
      TextView sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }

      id = R.id.suggestedProductRecycler;
      RecyclerView suggestedProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductRecycler == null) {
        break missingId;
      }

      id = R.id.suggestionRecycler;
      RecyclerView suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecycler == null) {
        break missingId;
      }

      id = R.id.trending_search_products;
      RootTitleRecycler trendingSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (trendingSearchProducts == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentProductSearchTabBinding((CoordinatorLayout) rootView, brandCountTv,
          brandRecyclerView, brandTv, clearSortIv, errorView, filter, floatingFilterText,
          binding_includeErrorDisplay, loader, mainLayout, productCountTv, productLayout, productTv,
          queryMatchText, searchEmptyView, searchEmptyViewLayout, sortBy, suggestedProductRecycler,
          suggestionRecycler, trendingSearchProducts);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the resource's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind surfaces a layout mismatch at binding time rather than later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
