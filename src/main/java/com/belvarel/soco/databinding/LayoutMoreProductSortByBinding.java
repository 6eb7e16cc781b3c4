/*
 * Binds a sort-choice layout with a LinearLayout root to its close image and four pairs of fields:
 * an AppCompatImageView and a LinearLayout row for each of highest point, highest price, lowest
 * point and lowest price. inflate builds the views and passes the root to bind. bind checks all
 * nine children in a fixed order and either returns a full binding or throws naming the first one
 * missing. The binding holds only view references; any click or selection logic is set up by its
 * caller through these fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutMoreProductSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Each image field shares its suffix with a linear row field, e.g. imageHighestPrice with
   * linearHighestPrice.
   */
  @NonNull
  public final AppCompatImageView imageHighestPoint;

  @NonNull
  public final AppCompatImageView imageHighestPrice;

  @NonNull
  public final AppCompatImageView imageLowestPoint;

  @NonNull
  public final AppCompatImageView imageLowestPrice;

  @NonNull
  public final LinearLayout linearHighestPoint;

  @NonNull
  public final LinearLayout linearHighestPrice;

  @NonNull
  public final LinearLayout linearLowestPoint;

  @NonNull
  public final LinearLayout linearLowestPrice;

  private LayoutMoreProductSortByBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull AppCompatImageView imageHighestPoint, @NonNull AppCompatImageView imageHighestPrice,
      @NonNull AppCompatImageView imageLowestPoint, @NonNull AppCompatImageView imageLowestPrice,
      @NonNull LinearLayout linearHighestPoint, @NonNull LinearLayout linearHighestPrice,
      @NonNull LinearLayout linearLowestPoint, @NonNull LinearLayout linearLowestPrice) {
    this.rootView = rootView;
    this.close = close;
    this.imageHighestPoint = imageHighestPoint;
    this.imageHighestPrice = imageHighestPrice;
    this.imageLowestPoint = imageLowestPoint;
    this.imageLowestPrice = imageLowestPrice;
    this.linearHighestPoint = linearHighestPoint;
    this.linearHighestPrice = linearHighestPrice;
    this.linearLowestPoint = linearLowestPoint;
    this.linearLowestPrice = linearLowestPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreProductSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, so its layout_
    // size attributes are dropped until a container applies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreProductSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params;
    // the optional add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_product_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreProductSortByBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The close view is checked first, then the four images, then the four rows; this order
    // decides which id appears in the error when several children are missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image_highest_point;
      AppCompatImageView imageHighestPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageHighestPoint == null) {
        break missingId;
      }

      id = R.id.image_highest_price;
      AppCompatImageView imageHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageHighestPrice == null) {
        break missingId;
      }

      id = R.id.image_lowest_point;
      AppCompatImageView imageLowestPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageLowestPoint == null) {
        break missingId;
      }

      id = R.id.image_lowest_price;
      AppCompatImageView imageLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageLowestPrice == null) {
        break missingId;
      }

      id = R.id.linear_highest_point;
      LinearLayout linearHighestPoint = ViewBindings.findChildViewById(rootView, id);
      if (linearHighestPoint == null) {
        break missingId;
      }

      id = R.id.linear_highest_price;
      LinearLayout linearHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearHighestPrice == null) {
        break missingId;
      }

      id = R.id.linear_lowest_point;
      LinearLayout linearLowestPoint = ViewBindings.findChildViewById(rootView, id);
      if (linearLowestPoint == null) {
        break missingId;
      }

      id = R.id.linear_lowest_price;
      LinearLayout linearLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLowestPrice == null) {
        break missingId;
      }

      // Reaching this return means all nine lookups were non-null; the root cast requires the
      // layout root to be a LinearLayout, or ClassCastException is thrown.
      return new LayoutMoreProductSortByBinding((LinearLayout) rootView, close, imageHighestPoint,
          imageHighestPrice, imageLowestPoint, imageLowestPrice, linearHighestPoint,
          linearHighestPrice, linearLowestPoint, linearLowestPrice);
    }
    // getResourceName turns the integer id into its package:type/name form, e.g. a missing row for
    // lowest price reports the resource name of linear_lowest_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
