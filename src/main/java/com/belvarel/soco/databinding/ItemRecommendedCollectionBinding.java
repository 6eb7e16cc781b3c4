/*
 * Gives typed access to the views of an item_recommended_collection layout: the product's image,
 * texts, selection checkbox and rating bar. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing root to bind. Both paths end in bind, which checks
 * each view in a fixed order and returns a binding only when all of them were found. Otherwise it
 * throws with the name of the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemRecommendedCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatCheckBox productSelection;

  @NonNull
  public final AppCompatRatingBar ratingBarProduct;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextViewBrandon textCombination;

  @NonNull
  public final TextView txtRatingPoint;

  private ItemRecommendedCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView manufactureName, @NonNull AppCompatImageView productImage,
      @NonNull ConstraintLayout productLayout, @NonNull TextView productName,
      @NonNull AppCompatCheckBox productSelection, @NonNull AppCompatRatingBar ratingBarProduct,
      @NonNull TextView ratingCount, @NonNull TextViewBrandon textCombination,
      @NonNull TextView txtRatingPoint) {
    this.rootView = rootView;
    this.manufactureName = manufactureName;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productSelection = productSelection;
    this.ratingBarProduct = ratingBarProduct;
    this.ratingCount = ratingCount;
    this.textCombination = textCombination;
    this.txtRatingPoint = txtRatingPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the root is inflated without parent-derived
    // LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommended_collection, parent, false);
    if (attachToParent) {
      // Attaching happens through addView after inflation, so a non-null parent is required
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.manufacture_name;
      TextView manufactureName = ViewBindings.findChildViewById(rootView, id);
      if (manufactureName == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup because it is the root itself, so it has no id to
      // record and never triggers the missing-view path.
      ConstraintLayout productLayout = (ConstraintLayout) rootView;

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSelection;
      AppCompatCheckBox productSelection = ViewBindings.findChildViewById(rootView, id);
      if (productSelection == null) {
        break missingId;
      }

      id = R.id.ratingBarProduct;
      AppCompatRatingBar ratingBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProduct == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.text_combination;
      // findChildViewById returns the view cast to the declared type, so the view with this id
      // must be a TextViewBrandon or this assignment throws ClassCastException.
      TextViewBrandon textCombination = ViewBindings.findChildViewById(rootView, id);
      if (textCombination == null) {
        break missingId;
      }

      id = R.id.txt_rating_point;
      TextView txtRatingPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingPoint == null) {
        break missingId;
      }

      return new ItemRecommendedCollectionBinding((ConstraintLayout) rootView, manufactureName,
          productImage, productLayout, productName, productSelection, ratingBarProduct,
          ratingCount, textCombination, txtRatingPoint);
    }
    // Example: if product_image is missing, manufacture_name has already been found, id holds
    // R.id.product_image when the break runs, and the exception message ends in id/product_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
