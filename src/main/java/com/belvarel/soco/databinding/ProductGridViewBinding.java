/*
 * Gives typed access to the views of a LinearLayout-rooted layout holding thirty other views:
 * image views, a progress bar, a rating bar, nested LinearLayouts and many text views, several of
 * them TextViewBrandon or TextViewPrice. Both inflate overloads build the tree and send it to
 * bind, which walks the thirty ids in a fixed order, takes the root itself for one field, and
 * either returns a binding holding every view or throws naming the first id it could not find.
 * Every field is final and set once in the private constructor; the binding keeps no other state.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

public final class ProductGridViewBinding implements ViewBinding {
  /**
   * The same LinearLayout as productGridLayout; getRoot returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon brandName;

  @NonNull
  public final TextViewBrandon bxEffectivePrice;

  @NonNull
  public final TextViewPrice bxPriceBeforeDiscount;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView discountBubble;

  @NonNull
  public final TextViewBrandon discountText;

  @NonNull
  public final TextViewBrandon effectivePrice;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final AppCompatTextView labelNew;

  @NonNull
  public final LinearLayout linearBxchangeView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextViewBrandon moreOptions;

  @NonNull
  public final TextViewPrice priceBeforeDiscount;

  @NonNull
  public final TextViewBrandon productActionBtn;

  @NonNull
  public final TextViewBrandon productActionBuyBtn;

  @NonNull
  public final TextViewBrandon productActionRedeemBtn;

  /**
   * Not looked up by id: bind fills it with the root view, so it always equals getRoot().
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
  public final TextView textBuyFor;

  @NonNull
  public final TextView textCombination;

  @NonNull
  public final TextViewBrandon textEarnMoreButton;

  @NonNull
  public final TextView textSocoPoints;

  @NonNull
  public final TextView textSocoPointsMax;

  @NonNull
  public final AppCompatTextView txtType;

  @NonNull
  public final ImageView wishListBtn;

  /**
   * Arguments from bind must line up with this parameter order exactly; many parameters share a
   * type (twelve are TextViewBrandon), so swapping two would still compile but wire a view to the
   * wrong field.
   */
  private ProductGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon brandName, @NonNull TextViewBrandon bxEffectivePrice,
      @NonNull TextViewPrice bxPriceBeforeDiscount, @NonNull LinearLayout content,
      @NonNull AppCompatTextView discountBubble, @NonNull TextViewBrandon discountText,
      @NonNull TextViewBrandon effectivePrice, @NonNull ImageView imageFrame,
      @NonNull LinearLayout innerLayout, @NonNull AppCompatTextView labelNew,
      @NonNull LinearLayout linearBxchangeView, @NonNull ProgressBar loading,
      @NonNull TextViewBrandon moreOptions, @NonNull TextViewPrice priceBeforeDiscount,
      @NonNull TextViewBrandon productActionBtn, @NonNull TextViewBrandon productActionBuyBtn,
      @NonNull TextViewBrandon productActionRedeemBtn, @NonNull LinearLayout productGridLayout,
      @NonNull ImageView productImg, @NonNull TextViewBrandon productName,
      @NonNull AppCompatRatingBar productRating, @NonNull LinearLayout ratingReviewLayout,
      @NonNull TextViewBrandon ratingText, @NonNull TextViewBrandon reviewText,
      @NonNull TextView textBuyFor, @NonNull TextView textCombination,
      @NonNull TextViewBrandon textEarnMoreButton, @NonNull TextView textSocoPoints,
      @NonNull TextView textSocoPointsMax, @NonNull AppCompatTextView txtType,
      @NonNull ImageView wishListBtn) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.bxEffectivePrice = bxEffectivePrice;
    this.bxPriceBeforeDiscount = bxPriceBeforeDiscount;
    this.content = content;
    this.discountBubble = discountBubble;
    this.discountText = discountText;
    this.effectivePrice = effectivePrice;
    this.imageFrame = imageFrame;
    this.innerLayout = innerLayout;
    this.labelNew = labelNew;
    this.linearBxchangeView = linearBxchangeView;
    this.loading = loading;
    this.moreOptions = moreOptions;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.productActionBtn = productActionBtn;
    this.productActionBuyBtn = productActionBuyBtn;
    this.productActionRedeemBtn = productActionRedeemBtn;
    this.productGridLayout = productGridLayout;
    this.productImg = productImg;
    this.productName = productName;
    this.productRating = productRating;
    this.ratingReviewLayout = ratingReviewLayout;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.textBuyFor = textBuyFor;
    this.textCombination = textCombination;
    this.textEarnMoreButton = textEarnMoreButton;
    this.textSocoPoints = textSocoPoints;
    this.textSocoPointsMax = textSocoPointsMax;
    this.txtType = txtType;
    this.wishListBtn = wishListBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent, which
    // keeps bind working on this layout; parent is still passed so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.product_grid_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGridViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null, so once a view is missing the
      // later ids are never searched.
      id = R.id.brand_name;
      TextViewBrandon brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.bx_effectivePrice;
      // Each result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of reaching the missing-view message.
      TextViewBrandon bxEffectivePrice = ViewBindings.findChildViewById(rootView, id);
      if (bxEffectivePrice == null) {
        break missingId;
      }

      id = R.id.bx_priceBeforeDiscount;
      TextViewPrice bxPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bxPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so views nested inside layouts such as this one are still found by id.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.image_frame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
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

      id = R.id.linear_bxchange_view;
      LinearLayout linearBxchangeView = ViewBindings.findChildViewById(rootView, id);
      if (linearBxchangeView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      TextViewBrandon moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.price_before_discount;
      TextViewPrice priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.productActionBtn;
      TextViewBrandon productActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (productActionBtn == null) {
        break missingId;
      }

      id = R.id.productActionBuyBtn;
      TextViewBrandon productActionBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (productActionBuyBtn == null) {
        break missingId;
      }

      id = R.id.productActionRedeemBtn;
      TextViewBrandon productActionRedeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (productActionRedeemBtn == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the seventeen earlier lookups succeed; if one of those is
      // missing, the missing-view exception is thrown first.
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

      id = R.id.productRating;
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

      id = R.id.text_buy_for;
      TextView textBuyFor = ViewBindings.findChildViewById(rootView, id);
      if (textBuyFor == null) {
        break missingId;
      }

      id = R.id.text_combination;
      TextView textCombination = ViewBindings.findChildViewById(rootView, id);
      if (textCombination == null) {
        break missingId;
      }

      id = R.id.text_earn_more_button;
      TextViewBrandon textEarnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (textEarnMoreButton == null) {
        break missingId;
      }

      id = R.id.text_soco_points;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.text_soco_points_max;
      TextView textSocoPointsMax = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsMax == null) {
        break missingId;
      }

      id = R.id.txtType;
      AppCompatTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.wish_list_btn;
      ImageView wishListBtn = ViewBindings.findChildViewById(rootView, id);
      if (wishListBtn == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; productGridLayout is passed twice,
      // once as the root and once as its own field.
      return new ProductGridViewBinding(productGridLayout, brandName, bxEffectivePrice,
          bxPriceBeforeDiscount, content, discountBubble, discountText, effectivePrice, imageFrame,
          innerLayout, labelNew, linearBxchangeView, loading, moreOptions, priceBeforeDiscount,
          productActionBtn, productActionBuyBtn, productActionRedeemBtn, productGridLayout,
          productImg, productName, productRating, ratingReviewLayout, ratingText, reviewText,
          textBuyFor, textCombination, textEarnMoreButton, textSocoPoints, textSocoPointsMax,
          txtType, wishListBtn);
    }
    // Example: with only wish_list_btn absent, twenty-nine lookups pass, id is left at
    // R.id.wish_list_btn, and the thrown message ends with id/wish_list_btn in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
