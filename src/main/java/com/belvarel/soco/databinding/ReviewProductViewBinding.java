/*
 * Wraps the views of the review_product_view layout so callers reach them as typed fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id in a fixed order, stops at the first one absent, and throws
 * with that id's resource name. On success the constructor stores the root and every child in
 * final fields, so an instance always describes one complete tree. The layout's root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ReviewProductViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToBag;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llFreebiesActivityReview;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatRatingBar ratingBarProduct;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextViewBrandon textCombination;

  @NonNull
  public final TextViewBrandon textTrustedReview;

  /**
   * Private, so instances come only from bind, after every child has passed its null check; the
   * arguments are stored as given.
   */
  private ReviewProductViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addToBag,
      @NonNull View line1, @NonNull LinearLayout llFreebiesActivityReview,
      @NonNull TextView manufactureName, @NonNull AppCompatImageView productImage,
      @NonNull ConstraintLayout productLayout, @NonNull TextView productName,
      @NonNull AppCompatRatingBar ratingBarProduct, @NonNull TextView ratingCount,
      @NonNull TextViewBrandon textCombination, @NonNull TextViewBrandon textTrustedReview) {
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.line1 = line1;
    this.llFreebiesActivityReview = llFreebiesActivityReview;
    this.manufactureName = manufactureName;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.ratingBarProduct = ratingBarProduct;
    this.ratingCount = ratingCount;
    this.textCombination = textCombination;
    this.textTrustedReview = textTrustedReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ReviewProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.review_product_view, parent, false);
    // With attachToParent true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a check fails and breaks out of the block, it still names
    // the missing view for the message below.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, so the
    // first absent view in lookup order is the one reported. For example, with add_to_bag, line1
    // and ll_freebies_activity_review present but manufacture_name absent, the message ends in
    // "id/manufacture_name".
    missingId: {
      id = R.id.add_to_bag;
      ImageView addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_freebies_activity_review;
      LinearLayout llFreebiesActivityReview = ViewBindings.findChildViewById(rootView, id);
      if (llFreebiesActivityReview == null) {
        break missingId;
      }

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

      // The root is reused for this field rather than searched for. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, and it runs before the
      // remaining ids are checked.
      ConstraintLayout productLayout = (ConstraintLayout) rootView;

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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
      TextViewBrandon textCombination = ViewBindings.findChildViewById(rootView, id);
      if (textCombination == null) {
        break missingId;
      }

      id = R.id.text_trusted_review;
      TextViewBrandon textTrustedReview = ViewBindings.findChildViewById(rootView, id);
      if (textTrustedReview == null) {
        break missingId;
      }

      return new ReviewProductViewBinding((ConstraintLayout) rootView, addToBag, line1,
          llFreebiesActivityReview, manufactureName, productImage, productLayout, productName,
          ratingBarProduct, ratingCount, textCombination, textTrustedReview);
    }
    // Turns the numeric id into its full resource name for the message, in the package:type/entry
    // form, e.g. "com.belvarel.soco:id/line1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
