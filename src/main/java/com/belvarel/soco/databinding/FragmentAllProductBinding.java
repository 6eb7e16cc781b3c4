/*
 * Gives typed access to the views of the fragment_all_product layout, whose root must be a
 * LinearLayout. inflate inflates that layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up ten required children by id in a fixed order and builds the binding
 * through the private constructor. The first absent child ends the lookups with a
 * NullPointerException naming its id, so a returned binding always has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.FilterBottomContentNew;
import com.belvarel.soco.view.SearchFilterContent;
import com.belvarel.soco.view.TagFilterContent;
import com.belvarel.soco.view.TagFilterSortContent;

/**
 * The fields are final and set only by the constructor, which only bind calls, so they cannot be
 * swapped after binding.
 */
public final class FragmentAllProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a descendant that bind found under its R.id entry, typed to the class
   * declared here. A view of another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView brandProducts;

  @NonNull
  public final FilterBottomContentNew containerFilter;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SearchFilterContent filterContent;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ProgressBar preLoaderOne;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TagFilterContent tagContent;

  @NonNull
  public final TagFilterSortContent tagSortContent;

  private FragmentAllProductBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView brandProducts, @NonNull FilterBottomContentNew containerFilter,
      @NonNull ErrorView errorView, @NonNull SearchFilterContent filterContent,
      @NonNull CoordinatorLayout mainLayout, @NonNull ProgressBar preLoaderOne,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TagFilterContent tagContent,
      @NonNull TagFilterSortContent tagSortContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.brandProducts = brandProducts;
    this.containerFilter = containerFilter;
    this.errorView = errorView;
    this.filterContent = filterContent;
    this.mainLayout = mainLayout;
    this.preLoaderOne = preLoaderOne;
    this.swipeRefresh = swipeRefresh;
    this.tagContent = tagContent;
    this.tagSortContent = tagSortContent;
  }

  /**
   * Returns the root that bind cast, typed as LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static FragmentAllProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true, the root is
    // added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllProductBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // A failed lookup leaves id naming that view and breaks out. For example, if container_filter
    // and swipe_refresh are both absent, bind stops at container_filter, so only that id appears
    // in the message.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brand_products;
      RecyclerView brandProducts = ViewBindings.findChildViewById(rootView, id);
      if (brandProducts == null) {
        break missingId;
      }

      id = R.id.container_filter;
      FilterBottomContentNew containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filter_content;
      SearchFilterContent filterContent = ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.main_layout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pre_loader_one;
      ProgressBar preLoaderOne = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderOne == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tag_content;
      TagFilterContent tagContent = ViewBindings.findChildViewById(rootView, id);
      if (tagContent == null) {
        break missingId;
      }

      id = R.id.tag_sort_content;
      TagFilterSortContent tagSortContent = ViewBindings.findChildViewById(rootView, id);
      if (tagSortContent == null) {
        break missingId;
      }

      return new FragmentAllProductBinding((LinearLayout) rootView, appBar, brandProducts,
          containerFilter, errorView, filterContent, mainLayout, preLoaderOne, swipeRefresh,
          tagContent, tagSortContent);
    }
    // getResourceName expands the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
