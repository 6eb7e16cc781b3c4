/*
 * Binds the item_product_grid_collection layout to 28 public view fields. inflate creates the view
 * tree and calls bind. bind runs 27 id lookups in a fixed order, takes the root LinearLayout
 * itself as productGridLayout, and passes everything to the private constructor in field order.
 * Binding is all-or-nothing: the first lookup that returns null ends bind with a
 * NullPointerException naming that id, so every field of a constructed instance is set. Callers
 * read the fields directly, and the class keeps no state beyond these final references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

public final class ItemProductGridCollectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. productGridLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon brandName;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView discountBubble;

  @NonNull
  public final TextViewBrandon discountText;

  @NonNull
  public final TextViewBrandon effectivePrice;

  @NonNull
  public final ConstraintLayout expertCommentView;

  @NonNull
  public final TextView expertImageCount;

  @NonNull
  public final TextView expertReviewCount;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final AppCompatTextView labelNew;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextViewBrandon moreOptions;

  /**
   * Typed as TextViewPrice. The view carrying price_before_discount must be that class or a
   * subclass, or bind throws a ClassCastException at its lookup.
   */
  @NonNull
  public final TextViewPrice priceBeforeDiscount;

  @NonNull
  public final TextViewBrandon productActionBtn;

  /**
   * Not looked up by id. bind fills it with the root view.
   */
  @NonNull
  public final LinearLayout productGridLayout;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final AppCompatRatingBar productRating;

  @NonNull
  public final TextView productReviewText;

  @NonNull
  public final LinearLayout ratingReviewLayout;

  @NonNull
  public final TextViewBrandon ratingText;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextViewBrandon reviewText;

  @NonNull
  public final AppCompatTextView txtType;

  /**
   * Typed as plain View, so any kind of view with the view_space_bt id satisfies the lookup.
   */
  @NonNull
  public final View viewSpaceBt;

  @NonNull
  public final ImageView wishListBtn;

  /**
   * Receives only views that bind has already found. Parameter order matches both the field order
   * and bind's argument list. Several parameters share a type (TextViewBrandon, LinearLayout,
   * TextView, ImageView), so swapping two of them would still compile but would bind the wrong
   * view.
   */
  private ItemProductGridCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon brandName, @NonNull LinearLayout content,
      @NonNull AppCompatTextView discountBubble, @NonNull TextViewBrandon discountText,
      @NonNull TextViewBrandon effectivePrice, @NonNull ConstraintLayout expertCommentView,
      @NonNull TextView expertImageCount, @NonNull TextView expertReviewCount,
      @NonNull AppCompatImageView imageDelete, @NonNull ImageView imageFrame,
      @NonNull LinearLayout innerLayout, @NonNull AppCompatTextView labelNew,
      @NonNull ProgressBar loading, @NonNull TextViewBrandon moreOptions,
      @NonNull TextViewPrice priceBeforeDiscount, @NonNull TextViewBrandon productActionBtn,
      @NonNull LinearLayout productGridLayout, @NonNull ImageView productImg,
      @NonNull TextViewBrandon productName, @NonNull AppCompatRatingBar productRating,
      @NonNull TextView productReviewText, @NonNull LinearLayout ratingReviewLayout,
      @NonNull TextViewBrandon ratingText, @NonNull TextView readMoreText,
      @NonNull TextViewBrandon reviewText, @NonNull AppCompatTextView txtType,
      @NonNull View viewSpaceBt, @NonNull ImageView wishListBtn) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.content = content;
    this.discountBubble = discountBubble;
    this.discountText = discountText;
    this.effectivePrice = effectivePrice;
    this.expertCommentView = expertCommentView;
    this.expertImageCount = expertImageCount;
    this.expertReviewCount = expertReviewCount;
    this.imageDelete = imageDelete;
    this.imageFrame = imageFrame;
    this.innerLayout = innerLayout;
    this.labelNew = labelNew;
    this.loading = loading;
    this.moreOptions = moreOptions;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.productActionBtn = productActionBtn;
    this.productGridLayout = productGridLayout;
    this.productImg = productImg;
    this.productName = productName;
    this.productRating = productRating;
    this.productReviewText = productReviewText;
    this.ratingReviewLayout = ratingReviewLayout;
    this.ratingText = ratingText;
    this.readMoreText = readMoreText;
    this.reviewText = reviewText;
    this.txtType = txtType;
    this.viewSpaceBt = viewSpaceBt;
    this.wishListBtn = wishListBtn;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout attributes have no container to be resolved
   * against until the view is added somewhere.
   */
  @NonNull
  public static ItemProductGridCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only helps the inflater build the root's layout params, because attachToRoot is
   * false. Attaching happens in the addView step, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemProductGridCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_grid_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGridCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in declaration order, and each miss breaks out to the throw below. For example,
    // if both content and wishListBtn are absent, the error names content, because its lookup
    // comes second and ends bind before wishListBtn is checked.
    missingId: {
      TextViewBrandon brandName = ViewBindings.findChildViewById(rootView, R.id.brand_name);
      if (brandName == null) {
        id = R.id.brand_name;
        break missingId;
      }

      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      // findChildViewById returns a generic type that is cast at each assignment. A view whose id
      // matches but whose class does not throws a ClassCastException here rather than the
      // NullPointerException below.
      AppCompatTextView discountBubble = ViewBindings.findChildViewById(rootView, R.id.discount_bubble);
      if (discountBubble == null) {
        id = R.id.discount_bubble;
        break missingId;
      }

      TextViewBrandon discountText = ViewBindings.findChildViewById(rootView, R.id.discount_text);
      if (discountText == null) {
        id = R.id.discount_text;
        break missingId;
      }

      TextViewBrandon effectivePrice = ViewBindings.findChildViewById(rootView, R.id.effective_price);
      if (effectivePrice == null) {
        id = R.id.effective_price;
        break missingId;
      }

      ConstraintLayout expertCommentView = ViewBindings.findChildViewById(rootView, R.id.expertCommentView);
      if (expertCommentView == null) {
        id = R.id.expertCommentView;
        break missingId;
      }

      TextView expertImageCount = ViewBindings.findChildViewById(rootView, R.id.expertImageCount);
      if (expertImageCount == null) {
        id = R.id.expertImageCount;
        break missingId;
      }

      TextView expertReviewCount = ViewBindings.findChildViewById(rootView, R.id.expertReviewCount);
      if (expertReviewCount == null) {
        id = R.id.expertReviewCount;
        break missingId;
      }

      // imageDelete requires an AppCompatImageView or subclass, while imageFrame accepts any
      // ImageView. The type check differs between these two lookups even though both are images.
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, R.id.image_delete);
      if (imageDelete == null) {
        id = R.id.image_delete;
        break missingId;
      }

      ImageView imageFrame = ViewBindings.findChildViewById(rootView, R.id.image_frame);
      if (imageFrame == null) {
        id = R.id.image_frame;
        break missingId;
      }

      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, R.id.innerLayout);
      if (innerLayout == null) {
        id = R.id.innerLayout;
        break missingId;
      }

      AppCompatTextView labelNew = ViewBindings.findChildViewById(rootView, R.id.labelNew);
      if (labelNew == null) {
        id = R.id.labelNew;
        break missingId;
      }

      ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      TextViewBrandon moreOptions = ViewBindings.findChildViewById(rootView, R.id.moreOptions);
      if (moreOptions == null) {
        id = R.id.moreOptions;
        break missingId;
      }

      TextViewPrice priceBeforeDiscount = ViewBindings.findChildViewById(rootView, R.id.price_before_discount);
      if (priceBeforeDiscount == null) {
        id = R.id.price_before_discount;
        break missingId;
      }

      TextViewBrandon productActionBtn = ViewBindings.findChildViewById(rootView, R.id.productActionBtn);
      if (productActionBtn == null) {
        id = R.id.productActionBtn;
        break missingId;
      }

      // The root cast runs only after the sixteen lookups before it succeed. If one of those views
      // is missing, its NullPointerException is thrown before a non-LinearLayout root would cause
      // a ClassCastException here.
      LinearLayout productGridLayout = (LinearLayout) rootView;

      ImageView productImg = ViewBindings.findChildViewById(rootView, R.id.product_img);
      if (productImg == null) {
        id = R.id.product_img;
        break missingId;
      }

      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, R.id.product_name);
      if (productName == null) {
        id = R.id.product_name;
        break missingId;
      }

      // Must be an AppCompatRatingBar or subclass, for the same assignment-cast reason as the
      // other typed lookups.
      AppCompatRatingBar productRating = ViewBindings.findChildViewById(rootView, R.id.productRating);
      if (productRating == null) {
        id = R.id.productRating;
        break missingId;
      }

      TextView productReviewText = ViewBindings.findChildViewById(rootView, R.id.productReviewText);
      if (productReviewText == null) {
        id = R.id.productReviewText;
        break missingId;
      }

      LinearLayout ratingReviewLayout = ViewBindings.findChildViewById(rootView, R.id.ratingReviewLayout);
      if (ratingReviewLayout == null) {
        id = R.id.ratingReviewLayout;
        break missingId;
      }

      TextViewBrandon ratingText = ViewBindings.findChildViewById(rootView, R.id.ratingText);
      if (ratingText == null) {
        id = R.id.ratingText;
        break missingId;
      }

      TextView readMoreText = ViewBindings.findChildViewById(rootView, R.id.readMoreText);
      if (readMoreText == null) {
        id = R.id.readMoreText;
        break missingId;
      }

      TextViewBrandon reviewText = ViewBindings.findChildViewById(rootView, R.id.reviewText);
      if (reviewText == null) {
        id = R.id.reviewText;
        break missingId;
      }

      AppCompatTextView txtType = ViewBindings.findChildViewById(rootView, R.id.txtType);
      if (txtType == null) {
        id = R.id.txtType;
        break missingId;
      }

      // Because the field type is View, this lookup can fail only by returning null, never by a
      // type mismatch.
      View viewSpaceBt = ViewBindings.findChildViewById(rootView, R.id.view_space_bt);
      if (viewSpaceBt == null) {
        id = R.id.view_space_bt;
        break missingId;
      }

      ImageView wishListBtn = ViewBindings.findChildViewById(rootView, R.id.wishListBtn);
      if (wishListBtn == null) {
        id = R.id.wishListBtn;
        break missingId;
      }

      // This second cast of rootView cannot fail, since the productGridLayout assignment already
      // cast the same object successfully.
      return new ItemProductGridCollectionBinding((LinearLayout) rootView, brandName, content,
          discountBubble, discountText, effectivePrice, expertCommentView, expertImageCount,
          expertReviewCount, imageDelete, imageFrame, innerLayout, labelNew, loading, moreOptions,
          priceBeforeDiscount, productActionBtn, productGridLayout, productImg, productName,
          productRating, productReviewText, ratingReviewLayout, ratingText, readMoreText,
          reviewText, txtType, viewSpaceBt, wishListBtn);
    }
    // For example, a missing wishListBtn gives "Missing required view with ID: " followed by its
    // resource name in the package:id/wishListBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
