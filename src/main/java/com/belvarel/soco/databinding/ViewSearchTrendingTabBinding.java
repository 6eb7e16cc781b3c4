/*
 * Binds the view_search_trending_tab layout to typed fields for its eleven child views: two
 * ConstraintLayouts, three RecyclerViews, three TextViews and three plain Views. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only after every lookup returns a view. A layout
 * lacking any id therefore ends in an exception, never in a binding with a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewSearchTrendingTabBinding implements ViewBinding {
  /**
   * bind sets this by casting the inflated root to LinearLayout, so the layout's top element must
   * be one; any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTabs;

  @NonNull
  public final ConstraintLayout layoutTreadingSearch;

  @NonNull
  public final RecyclerView recyclerTabBrands;

  @NonNull
  public final RecyclerView recyclerTabProducts;

  @NonNull
  public final RecyclerView recyclerTrendingSearch;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final View tab1Indicator;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final View tab2Indicator;

  @NonNull
  public final View tabIndicatorBg;

  @NonNull
  public final TextView treadingSearchTitle;

  /**
   * Private, so bind, which has already checked every argument for null, is the only way to build
   * an instance.
   */
  private ViewSearchTrendingTabBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutTabs, @NonNull ConstraintLayout layoutTreadingSearch,
      @NonNull RecyclerView recyclerTabBrands, @NonNull RecyclerView recyclerTabProducts,
      @NonNull RecyclerView recyclerTrendingSearch, @NonNull TextView tab1,
      @NonNull View tab1Indicator, @NonNull TextView tab2, @NonNull View tab2Indicator,
      @NonNull View tabIndicatorBg, @NonNull TextView treadingSearchTitle) {
    this.rootView = rootView;
    this.layoutTabs = layoutTabs;
    this.layoutTreadingSearch = layoutTreadingSearch;
    this.recyclerTabBrands = recyclerTabBrands;
    this.recyclerTabProducts = recyclerTabProducts;
    this.recyclerTrendingSearch = recyclerTrendingSearch;
    this.tab1 = tab1;
    this.tab1Indicator = tab1Indicator;
    this.tab2 = tab2;
    this.tab2Indicator = tab2Indicator;
    this.tabIndicatorBg = tabIndicatorBg;
    this.treadingSearchTitle = treadingSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTrendingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params for the root and the tree comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTrendingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for that container; false
    // makes inflate return the layout's own root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.view_search_trending_tab, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTrendingTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls to the throw below, with id still
    // holding the lookup that failed; lookups stop at the first miss, so only one id is ever
    // reported.
    missingId: {
      id = R.id.layoutTabs;
      ConstraintLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.layoutTreadingSearch;
      ConstraintLayout layoutTreadingSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreadingSearch == null) {
        break missingId;
      }

      id = R.id.recyclerTabBrands;
      RecyclerView recyclerTabBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTabBrands == null) {
        break missingId;
      }

      id = R.id.recyclerTabProducts;
      RecyclerView recyclerTabProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTabProducts == null) {
        break missingId;
      }

      id = R.id.recyclerTrendingSearch;
      RecyclerView recyclerTrendingSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrendingSearch == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Indicator;
      View tab1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab1Indicator == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Indicator;
      View tab2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab2Indicator == null) {
        break missingId;
      }

      id = R.id.tabIndicatorBg;
      View tabIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorBg == null) {
        break missingId;
      }

      id = R.id.treadingSearchTitle;
      TextView treadingSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (treadingSearchTitle == null) {
        break missingId;
      }

      return new ViewSearchTrendingTabBinding((LinearLayout) rootView, layoutTabs,
          layoutTreadingSearch, recyclerTabBrands, recyclerTabProducts, recyclerTrendingSearch,
          tab1, tab1Indicator, tab2, tab2Indicator, tabIndicatorBg, treadingSearchTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // tab2 gives a message ending in id/tab2; an id these resources do not know raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
