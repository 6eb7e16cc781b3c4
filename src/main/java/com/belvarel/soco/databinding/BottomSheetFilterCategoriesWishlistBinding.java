/*
 * Holds typed references to the root LinearLayout and five child views of the
 * bottom_sheet_filter_categories_wishlist layout: two buttons, one image, one text view and a
 * RecyclerView. Both inflate overloads end in bind, which can also be called directly on a view
 * inflated elsewhere. bind resolves the children one ID at a time and gives up on the first
 * missing one. A binding object therefore only exists with all five children found, and its public
 * fields can be used right away without null checks.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Constructed only inside bind; the fields are public and final, so callers set listeners or an
 * adapter on them directly.
 */
public final class BottomSheetFilterCategoriesWishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmFilterBtnApply;

  @NonNull
  public final ImageView btmFilterImgClose;

  @NonNull
  public final RecyclerView btmFilterRecyclerSingle;

  @NonNull
  public final Button btmFilterResetFilter;

  @NonNull
  public final TextView btmFilterTvTitle;

  private BottomSheetFilterCategoriesWishlistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmFilterBtnApply, @NonNull ImageView btmFilterImgClose,
      @NonNull RecyclerView btmFilterRecyclerSingle, @NonNull Button btmFilterResetFilter,
      @NonNull TextView btmFilterTvTitle) {
    this.rootView = rootView;
    this.btmFilterBtnApply = btmFilterBtnApply;
    this.btmFilterImgClose = btmFilterImgClose;
    this.btmFilterRecyclerSingle = btmFilterRecyclerSingle;
    this.btmFilterResetFilter = btmFilterResetFilter;
    this.btmFilterTvTitle = btmFilterTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterCategoriesWishlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterCategoriesWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // from parent yet still return the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_categories_wishlist, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, addView throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterCategoriesWishlistBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below only decides which ID is reported when several are absent;
    // the first absent one wins.
    missingId: {
      id = R.id.btmFilterBtnApply;
      Button btmFilterBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterBtnApply == null) {
        break missingId;
      }

      id = R.id.btmFilterImgClose;
      ImageView btmFilterImgClose = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterImgClose == null) {
        break missingId;
      }

      id = R.id.btmFilterRecyclerSingle;
      // The RecyclerView is found like any other view; this code leaves its adapter and layout
      // manager unset.
      RecyclerView btmFilterRecyclerSingle = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterRecyclerSingle == null) {
        break missingId;
      }

      id = R.id.btmFilterResetFilter;
      Button btmFilterResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterResetFilter == null) {
        break missingId;
      }

      id = R.id.btmFilterTvTitle;
      TextView btmFilterTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new BottomSheetFilterCategoriesWishlistBinding((LinearLayout) rootView,
          btmFilterBtnApply, btmFilterImgClose, btmFilterRecyclerSingle, btmFilterResetFilter,
          btmFilterTvTitle);
    }
    // Reached only through a break, with id still holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
