/*
 * Binds bottom_sheet_show_pop_add_wishlist_collection: a close image, an ErrorView, three text
 * views, a plain View and a RecyclerView inside a LinearLayout root. Callers get an instance
 * either from inflate, which inflates the tree and optionally attaches it before delegating, or
 * from bind on a tree they already have. bind requires all seven ids to resolve. It then returns a
 * holder whose public final fields point at those views, or it throws at the first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class BottomSheetShowPopAddWishlistCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btmFilterImgClose;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView saveCollectionTitleTextView;

  @NonNull
  public final TextView successfullyAddedTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Declared as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final RecyclerView wishListCollectionRecycleView;

  private BottomSheetShowPopAddWishlistCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btmFilterImgClose, @NonNull ErrorView errorView,
      @NonNull TextView saveCollectionTitleTextView, @NonNull TextView successfullyAddedTitleTextView,
      @NonNull TextView titleTextView, @NonNull View view1,
      @NonNull RecyclerView wishListCollectionRecycleView) {
    this.rootView = rootView;
    this.btmFilterImgClose = btmFilterImgClose;
    this.errorView = errorView;
    this.saveCollectionTitleTextView = saveCollectionTitleTextView;
    this.successfullyAddedTitleTextView = successfullyAddedTitleTextView;
    this.titleTextView = titleTextView;
    this.view1 = view1;
    this.wishListCollectionRecycleView = wishListCollectionRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShowPopAddWishlistCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShowPopAddWishlistCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout root while a given parent supplies layout
    // params. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_show_pop_add_wishlist_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShowPopAddWishlistCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // btmFilterImgClose is checked first, so a tree lacking it fails here before any other
      // lookup.
      id = R.id.btmFilterImgClose;
      AppCompatImageView btmFilterImgClose = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterImgClose == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.saveCollectionTitleTextView;
      TextView saveCollectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveCollectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.successfullyAddedTitleTextView;
      TextView successfullyAddedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (successfullyAddedTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Although view1 is untyped, it is still mandatory; a tree without this id fails here like
      // any other.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.wishListCollectionRecycleView;
      RecyclerView wishListCollectionRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (wishListCollectionRecycleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown after all
      // seven lookups have succeeded.
      return new BottomSheetShowPopAddWishlistCollectionBinding((LinearLayout) rootView,
          btmFilterImgClose, errorView, saveCollectionTitleTextView, successfullyAddedTitleTextView,
          titleTextView, view1, wishListCollectionRecycleView);
    }
    // Example: if only wishListCollectionRecycleView is absent, the six earlier lookups pass, id
    // keeps R.id.wishListCollectionRecycleView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
