/*
 * Binds the review_product_detail layout's views to typed final fields. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind on a view
 * they already hold. bind fetches twenty-two required views in a fixed order and stops at the
 * first one that is missing, so it never returns a binding with a missing child. The
 * review_combination child is wrapped in its own ReviewCombinationTxtBinding, whose bind runs as
 * one step of this one. A binding holds no state beyond these view references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and assigned once in the private constructor, so a binding never switches to a different
 * view later.
 */
public final class ReviewProductDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot, which
   * returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dummy2;

  @NonNull
  public final AppCompatImageView imageShade;

  @NonNull
  public final View line1;

  @NonNull
  public final TextViewBrandon manufactureName;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final RelativeLayout productImageRl;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final TextViewBrandon productPrice;

  @NonNull
  public final MaterialRatingBar ratingBarContent;

  @NonNull
  public final LinearLayout ratingLL;

  /**
   * Holds a nested binding object, not a View, built from the review_combination child during
   * bind.
   */
  @NonNull
  public final ReviewCombinationTxtBinding reviewCombination;

  @NonNull
  public final View reviewCombinationView1;

  @NonNull
  public final Space reviewSpace;

  @NonNull
  public final TextViewBrandon saveAmount;

  @NonNull
  public final TextView shadeValue;

  @NonNull
  public final LinearLayout shadeValuell;

  @NonNull
  public final TextViewBrandon strikedPrice;

  @NonNull
  public final TextViewBrandon textRatingReview;

  @NonNull
  public final TextViewBrandon totalUserRating;

  @NonNull
  public final TextView txtIsStock;

  @NonNull
  public final TextView vnRegistrationNumber;

  @NonNull
  public final ImageView wishListReview;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them, because bind has already turned any missing child into an exception.
   */
  private ReviewProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dummy2, @NonNull AppCompatImageView imageShade, @NonNull View line1,
      @NonNull TextViewBrandon manufactureName, @NonNull AppCompatImageView productImage,
      @NonNull RelativeLayout productImageRl, @NonNull TextViewBrandon productName,
      @NonNull TextViewBrandon productPrice, @NonNull MaterialRatingBar ratingBarContent,
      @NonNull LinearLayout ratingLL, @NonNull ReviewCombinationTxtBinding reviewCombination,
      @NonNull View reviewCombinationView1, @NonNull Space reviewSpace,
      @NonNull TextViewBrandon saveAmount, @NonNull TextView shadeValue,
      @NonNull LinearLayout shadeValuell, @NonNull TextViewBrandon strikedPrice,
      @NonNull TextViewBrandon textRatingReview, @NonNull TextViewBrandon totalUserRating,
      @NonNull TextView txtIsStock, @NonNull TextView vnRegistrationNumber,
      @NonNull ImageView wishListReview) {
    this.rootView = rootView;
    this.dummy2 = dummy2;
    this.imageShade = imageShade;
    this.line1 = line1;
    this.manufactureName = manufactureName;
    this.productImage = productImage;
    this.productImageRl = productImageRl;
    this.productName = productName;
    this.productPrice = productPrice;
    this.ratingBarContent = ratingBarContent;
    this.ratingLL = ratingLL;
    this.reviewCombination = reviewCombination;
    this.reviewCombinationView1 = reviewCombinationView1;
    this.reviewSpace = reviewSpace;
    this.saveAmount = saveAmount;
    this.shadeValue = shadeValue;
    this.shadeValuell = shadeValuell;
    this.strikedPrice = strikedPrice;
    this.textRatingReview = textRatingReview;
    this.totalUserRating = totalUserRating;
    this.txtIsStock = txtIsStock;
    this.vnRegistrationNumber = vnRegistrationNumber;
    this.wishListReview = wishListReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout params are built for that parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.review_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ReviewProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup jumps straight past the constructor call to the code after this block,
    // with id still holding the id that failed. For example, if image_shade and save_amount are
    // both absent, id ends as R.id.image_shade and save_amount is never searched.
    missingId: {
      id = R.id.ll_dummy2;
      LinearLayout dummy2 = ViewBindings.findChildViewById(rootView, R.id.ll_dummy2);
      if (dummy2 == null) {
        break missingId;
      }

      id = R.id.image_shade;
      AppCompatImageView imageShade = ViewBindings.findChildViewById(rootView, R.id.image_shade);
      if (imageShade == null) {
        break missingId;
      }

      // Uses the fully qualified R class, which is the same class as the imported R, so this id
      // resolves like the others.
      id = com.belvarel.soco.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, com.belvarel.soco.R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.manufacture_name;
      TextViewBrandon manufactureName = ViewBindings.findChildViewById(rootView, R.id.manufacture_name);
      if (manufactureName == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, R.id.product_image);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageRl;
      RelativeLayout productImageRl = ViewBindings.findChildViewById(rootView, R.id.productImageRl);
      if (productImageRl == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextViewBrandon productPrice = ViewBindings.findChildViewById(rootView, R.id.productPrice);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.ratingBarContent;
      MaterialRatingBar ratingBarContent = ViewBindings.findChildViewById(rootView, R.id.ratingBarContent);
      if (ratingBarContent == null) {
        break missingId;
      }

      id = R.id.rating_ll;
      LinearLayout ratingLL = ViewBindings.findChildViewById(rootView, R.id.rating_ll);
      if (ratingLL == null) {
        break missingId;
      }

      id = R.id.review_combination;
      View reviewCombination = ViewBindings.findChildViewById(rootView, R.id.review_combination);
      if (reviewCombination == null) {
        break missingId;
      }
      // Any exception thrown by ReviewCombinationTxtBinding.bind propagates out of this method
      // unchanged, and the lookups after it are skipped.
      ReviewCombinationTxtBinding binding_reviewCombination = ReviewCombinationTxtBinding.bind(reviewCombination);

      id = R.id.review_combination_view_1;
      View reviewCombinationView1 = ViewBindings.findChildViewById(rootView, R.id.review_combination_view_1);
      if (reviewCombinationView1 == null) {
        break missingId;
      }

      id = R.id.review_space;
      Space reviewSpace = ViewBindings.findChildViewById(rootView, R.id.review_space);
      if (reviewSpace == null) {
        break missingId;
      }

      id = R.id.save_amount;
      TextViewBrandon saveAmount = ViewBindings.findChildViewById(rootView, R.id.save_amount);
      if (saveAmount == null) {
        break missingId;
      }

      id = R.id.shade_value;
      TextView shadeValue = ViewBindings.findChildViewById(rootView, R.id.shade_value);
      if (shadeValue == null) {
        break missingId;
      }

      id = R.id.shade_value_ll;
      LinearLayout shadeValuell = ViewBindings.findChildViewById(rootView, R.id.shade_value_ll);
      if (shadeValuell == null) {
        break missingId;
      }

      id = R.id.striked_price;
      TextViewBrandon strikedPrice = ViewBindings.findChildViewById(rootView, R.id.striked_price);
      if (strikedPrice == null) {
        break missingId;
      }

      id = R.id.text_rating_review;
      TextViewBrandon textRatingReview = ViewBindings.findChildViewById(rootView, R.id.text_rating_review);
      if (textRatingReview == null) {
        break missingId;
      }

      id = R.id.total_user_rating;
      TextViewBrandon totalUserRating = ViewBindings.findChildViewById(rootView, R.id.total_user_rating);
      if (totalUserRating == null) {
        break missingId;
      }

      id = R.id.txtIsStock;
      TextView txtIsStock = ViewBindings.findChildViewById(rootView, R.id.txtIsStock);
      if (txtIsStock == null) {
        break missingId;
      }

      id = R.id.vn_registration_number;
      TextView vnRegistrationNumber = ViewBindings.findChildViewById(rootView, R.id.vn_registration_number);
      if (vnRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.wish_list_review;
      ImageView wishListReview = ViewBindings.findChildViewById(rootView, R.id.wish_list_review);
      if (wishListReview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ReviewProductDetailBinding((LinearLayout) rootView, dummy2, imageShade, line1,
          manufactureName, productImage, productImageRl, productName, productPrice,
          ratingBarContent, ratingLL, binding_reviewCombination, reviewCombinationView1,
          reviewSpace, saveAmount, shadeValue, shadeValuell, strikedPrice, textRatingReview,
          totalUserRating, txtIsStock, vnRegistrationNumber, wishListReview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
