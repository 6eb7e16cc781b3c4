/*
 * Gives typed access to the views of product_review_item, a LinearLayout-rooted row made of image,
 * text and rating-bar views. inflate builds the tree and delegates to bind. bind looks up each
 * child by id in field order, reuses the root as layout, and passes all references to the private
 * constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a returned binding has no null fields.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ProductReviewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avtar;

  @NonNull
  public final TextViewBrandon avtarName;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final ImageView image;

  /**
   * Filled in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewBrandon name;

  @NonNull
  public final TextViewBrandon rating;

  /**
   * A separate view from the rating text field; setting one does not update the other.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarProduct;

  @NonNull
  public final TextViewBrandon review;

  @NonNull
  public final TextViewBrandon timePost;

  /**
   * Private so that only bind, after checking every child, creates instances.
   */
  private ProductReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avtar, @NonNull TextViewBrandon avtarName,
      @NonNull TextViewBrandon description, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextViewBrandon name,
      @NonNull TextViewBrandon rating, @NonNull AppCompatRatingBar ratingBarProduct,
      @NonNull TextViewBrandon review, @NonNull TextViewBrandon timePost) {
    this.rootView = rootView;
    this.avtar = avtar;
    this.avtarName = avtarName;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.rating = rating;
    this.ratingBarProduct = ratingBarProduct;
    this.review = review;
    this.timePost = timePost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.product_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avtar;
      // A null result means no view with this id lies under the root. A view of another class
      // under this id throws ClassCastException at this assignment.
      AppCompatImageView avtar = ViewBindings.findChildViewById(rootView, id);
      if (avtar == null) {
        break missingId;
      }

      id = R.id.avtarName;
      TextViewBrandon avtarName = ViewBindings.findChildViewById(rootView, id);
      if (avtarName == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Fully qualified R, which is the same class as the imported one.
      id = com.belvarel.soco.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast cannot report through the missingId path; a root of another type throws
      // ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.name;
      TextViewBrandon name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      TextViewBrandon rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingBarProduct;
      AppCompatRatingBar ratingBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProduct == null) {
        break missingId;
      }

      id = R.id.review;
      TextViewBrandon review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.timePost;
      TextViewBrandon timePost = ViewBindings.findChildViewById(rootView, id);
      if (timePost == null) {
        break missingId;
      }

      return new ProductReviewItemBinding((LinearLayout) rootView, avtar, avtarName, description,
          image, layout, name, rating, ratingBarProduct, review, timePost);
    }
    // id holds whichever lookup broke out, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
