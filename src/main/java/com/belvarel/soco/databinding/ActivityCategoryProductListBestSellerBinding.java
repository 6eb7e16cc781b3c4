/*
 * Binds the three required views of the activity_category_product_list_best_seller layout, whose
 * root is a ConstraintLayout. inflate inflates the layout and passes the root to bind. bind looks
 * up errorView, recycler_list and toolbar_content in that order and builds the holder only if all
 * three are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * getRoot returns the ConstraintLayout passed to bind.
 */
public final class ActivityCategoryProductListBestSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ToolbarContent toolbarContent;

  /**
   * Private; bind is the only caller and supplies three non-null views.
   */
  private ActivityCategoryProductListBestSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerList,
      @NonNull ToolbarContent toolbarContent) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerList = recyclerList;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryProductListBestSellerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityCategoryProductListBestSellerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_category_product_list_best_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryProductListBestSellerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If recyclerList is missing, id stays R.id.recycler_list and toolbar_content is never
    // searched.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCategoryProductListBestSellerBinding((ConstraintLayout) rootView,
          errorView, recyclerList, toolbarContent);
    }
    // Reached only through a break, after the lookup named by id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
