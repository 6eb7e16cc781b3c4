/*
 * Binds a star-rating filter row, inflated from R.layout.item_filter_review_star, to a
 * MaterialRatingBar and a check image. bind uses the root ConstraintLayout as containerItem and
 * requires the rating bar, then the check image, throwing on the first one absent. The inflate
 * overloads create the row and always end in bind, so every returned instance has all fields set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemFilterReviewStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  /**
   * If the view under this id is of another class, the assignment in bind throws
   * ClassCastException, since the lookup result is typed by this field's declaration.
   */
  @NonNull
  public final MaterialRatingBar itemFilterRatingBar;

  @NonNull
  public final ImageView itemFilterStarImgCheck;

  private ItemFilterReviewStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull MaterialRatingBar itemFilterRatingBar,
      @NonNull ImageView itemFilterStarImgCheck) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.itemFilterRatingBar = itemFilterRatingBar;
    this.itemFilterStarImgCheck = itemFilterStarImgCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterReviewStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterReviewStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_review_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterReviewStarBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as containerItem; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.itemFilterRatingBar;
      MaterialRatingBar itemFilterRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterRatingBar == null) {
        break missingId;
      }

      id = R.id.itemFilterStarImgCheck;
      ImageView itemFilterStarImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterStarImgCheck == null) {
        break missingId;
      }

      return new ItemFilterReviewStarBinding((ConstraintLayout) rootView, containerItem,
          itemFilterRatingBar, itemFilterStarImgCheck);
    }
    // A row lacking only itemFilterStarImgCheck passes the rating bar check and leaves id at
    // R.id.itemFilterStarImgCheck for this name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
