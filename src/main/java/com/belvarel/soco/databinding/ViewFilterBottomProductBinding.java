/*
 * Wraps the filter bar layout, whose LinearLayout root holds three FilterSortingPill views for
 * brand, price and sort. Both inflate overloads build the view tree and hand it to bind. bind
 * finds each pill by id, fails on the first one missing, and stores the results in final fields so
 * callers reach the pills directly. getRoot returns the same root object that bind received.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.FilterSortingPill;

public final class ViewFilterBottomProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterSortingPill itemFilterBrand;

  @NonNull
  public final FilterSortingPill itemFilterPrice;

  @NonNull
  public final FilterSortingPill itemFilterSort;

  private ViewFilterBottomProductBinding(@NonNull LinearLayout rootView,
      @NonNull FilterSortingPill itemFilterBrand, @NonNull FilterSortingPill itemFilterPrice,
      @NonNull FilterSortingPill itemFilterSort) {
    this.rootView = rootView;
    this.itemFilterBrand = itemFilterBrand;
    this.itemFilterPrice = itemFilterPrice;
    this.itemFilterSort = itemFilterSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBottomProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBottomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.view_filter_bottom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBottomProductBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    // The lookups run in order and break out of this block at the first null, so if brand and sort
    // are both absent the message names item_filter_brand. The method returns only when all three
    // are found.
    missingId: {
      id = R.id.item_filter_brand;
      FilterSortingPill itemFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterBrand == null) {
        break missingId;
      }

      id = R.id.item_filter_price;
      FilterSortingPill itemFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterPrice == null) {
        break missingId;
      }

      id = R.id.item_filter_sort;
      FilterSortingPill itemFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ViewFilterBottomProductBinding((LinearLayout) rootView, itemFilterBrand,
          itemFilterPrice, itemFilterSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
