/*
 * Binds the views of the pack_shot_product_content layout to typed final fields, so callers can
 * reach them without lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all of them are found. A missing view ends binding with a NullPointerException that names its
 * id, so a half-filled binding is never returned. An instance holds view references only and keeps
 * no other state.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

/**
 * Instances come only from bind because the constructor is private, and each public field is set
 * once there and never reassigned.
 */
public final class PackShotProductContentBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind stores the same object in productGridLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attributeValueTv;

  @NonNull
  public final TextViewBrandon brandName;

  @NonNull
  public final AppCompatTextView discountBubble;

  @NonNull
  public final TextViewBrandon discountText;

  @NonNull
  public final TextViewBrandon effectivePrice;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final AppCompatTextView labelNew;

  @NonNull
  public final TextViewBrandon moreOptions;

  @NonNull
  public final TextViewPrice priceBeforeDiscount;

  /**
   * Not found by id but taken from the root itself, so this field and getRoot return one object.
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
  public final LinearLayout ratingReviewLayout;

  @NonNull
  public final TextViewBrandon ratingText;

  @NonNull
  public final TextViewBrandon reviewText;

  @NonNull
  public final ImageView wishListBtn;

  private PackShotProductContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeValueTv, @NonNull TextViewBrandon brandName,
      @NonNull AppCompatTextView discountBubble, @NonNull TextViewBrandon discountText,
      @NonNull TextViewBrandon effectivePrice, @NonNull LinearLayout innerLayout,
      @NonNull AppCompatTextView labelNew, @NonNull TextViewBrandon moreOptions,
      @NonNull TextViewPrice priceBeforeDiscount, @NonNull LinearLayout productGridLayout,
      @NonNull ImageView productImg, @NonNull TextViewBrandon productName,
      @NonNull AppCompatRatingBar productRating, @NonNull LinearLayout ratingReviewLayout,
      @NonNull TextViewBrandon ratingText, @NonNull TextViewBrandon reviewText,
      @NonNull ImageView wishListBtn) {
    this.rootView = rootView;
    this.attributeValueTv = attributeValueTv;
    this.brandName = brandName;
    this.discountBubble = discountBubble;
    this.discountText = discountText;
    this.effectivePrice = effectivePrice;
    this.innerLayout = innerLayout;
    this.labelNew = labelNew;
    this.moreOptions = moreOptions;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.productGridLayout = productGridLayout;
    this.productImg = productImg;
    this.productName = productName;
    this.productRating = productRating;
    this.ratingReviewLayout = ratingReviewLayout;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.wishListBtn = wishListBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackShotProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackShotProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without attaching, and the returned view is the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.pack_shot_product_content, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackShotProductContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup uses ViewBindings.findChildViewById, which searches the views under rootView
      // at any depth but never rootView itself. id is set before every lookup so the code after
      // the block knows which one failed. For example, if attribute_value_tv is found but
      // brand_name is not, id still holds R.id.brand_name when the block is left.
      id = R.id.attribute_value_tv;
      TextView attributeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (attributeValueTv == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextViewBrandon brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.discount_bubble;
      AppCompatTextView discountBubble = ViewBindings.findChildViewById(rootView, id);
      if (discountBubble == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextViewBrandon discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.effective_price;
      TextViewBrandon effectivePrice = ViewBindings.findChildViewById(rootView, id);
      if (effectivePrice == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.labelNew;
      AppCompatTextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.more_options;
      TextViewBrandon moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.price_before_discount;
      TextViewPrice priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because a child search would skip it. A root
      // that is not a LinearLayout throws ClassCastException here, after nine views have already
      // been found.
      LinearLayout productGridLayout = (LinearLayout) rootView;

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_rating;
      AppCompatRatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.ratingReviewLayout;
      LinearLayout ratingReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextViewBrandon ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextViewBrandon reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.wish_list_btn;
      ImageView wishListBtn = ViewBindings.findChildViewById(rootView, id);
      if (wishListBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The argument order must match the
      // constructor's parameter order, and both uses of rootView refer to the same object.
      return new PackShotProductContentBinding((LinearLayout) rootView, attributeValueTv, brandName,
          discountBubble, discountText, effectivePrice, innerLayout, labelNew, moreOptions,
          priceBeforeDiscount, productGridLayout, productImg, productName, productRating,
          ratingReviewLayout, ratingText, reviewText, wishListBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/brand_name, so the message is readable. Only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding whose NonNull fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
