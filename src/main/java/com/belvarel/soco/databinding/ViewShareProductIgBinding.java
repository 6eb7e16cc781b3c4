/*
 * Binds the view_share_product_ig layout to seventeen typed fields, several of them app-specific
 * view classes (TextViewBrandon, TextViewStrike) or the MaterialRatingBar library widget. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child id
 * in a fixed order and constructs the binding only after every lookup returns a view. A missing id
 * ends in a NullPointerException naming it, so a binding never holds a null field. getRoot returns
 * the ConstraintLayout at the top of the tree, for adding to a window or parent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewStrike;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ViewShareProductIgBinding implements ViewBinding {
  /**
   * Set from bind's cast of the inflated root, so the layout's top element has to be a
   * ConstraintLayout; any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appInfoCard;

  @NonNull
  public final AppCompatImageView availabilityAppStoreIv;

  @NonNull
  public final View bias;

  @NonNull
  public final TextViewBrandon checkoutAppTv;

  @NonNull
  public final TextViewBrandon combinationName;

  @NonNull
  public final TextViewBrandon discountBubble;

  @NonNull
  public final TextViewBrandon effectivePrice;

  @NonNull
  public final ConstraintLayout layoutShareCl;

  @NonNull
  public final TextViewStrike priceBeforeDiscount;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final MaterialRatingBar productRatingBar;

  @NonNull
  public final TextViewBrandon productRatingTv;

  @NonNull
  public final AppCompatImageView socoLogoIv;

  @NonNull
  public final AppCompatImageView socoReviewHeader;

  @NonNull
  public final TextViewBrandon tvBrandName;

  @NonNull
  public final TextViewBrandon tvProductName;

  /**
   * Private, so bind, having checked every view for null, is the only way to build one.
   */
  private ViewShareProductIgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView appInfoCard, @NonNull AppCompatImageView availabilityAppStoreIv,
      @NonNull View bias, @NonNull TextViewBrandon checkoutAppTv,
      @NonNull TextViewBrandon combinationName, @NonNull TextViewBrandon discountBubble,
      @NonNull TextViewBrandon effectivePrice, @NonNull ConstraintLayout layoutShareCl,
      @NonNull TextViewStrike priceBeforeDiscount, @NonNull LinearLayout priceView,
      @NonNull AppCompatImageView productIv, @NonNull MaterialRatingBar productRatingBar,
      @NonNull TextViewBrandon productRatingTv, @NonNull AppCompatImageView socoLogoIv,
      @NonNull AppCompatImageView socoReviewHeader, @NonNull TextViewBrandon tvBrandName,
      @NonNull TextViewBrandon tvProductName) {
    this.rootView = rootView;
    this.appInfoCard = appInfoCard;
    this.availabilityAppStoreIv = availabilityAppStoreIv;
    this.bias = bias;
    this.checkoutAppTv = checkoutAppTv;
    this.combinationName = combinationName;
    this.discountBubble = discountBubble;
    this.effectivePrice = effectivePrice;
    this.layoutShareCl = layoutShareCl;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.priceView = priceView;
    this.productIv = productIv;
    this.productRatingBar = productRatingBar;
    this.productRatingTv = productRatingTv;
    this.socoLogoIv = socoLogoIv;
    this.socoReviewHeader = socoReviewHeader;
    this.tvBrandName = tvBrandName;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareProductIgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareProductIgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; false makes
    // inflate return the layout's own root, which is what bind expects, and leaves attaching to
    // the next step.
    View root = inflater.inflate(R.layout.view_share_product_ig, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareProductIgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and lands on the throw below, with id left
    // at the lookup that failed.
    missingId: {
      id = R.id.app_info_card;
      CardView appInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (appInfoCard == null) {
        break missingId;
      }

      id = R.id.availability_app_store_iv;
      AppCompatImageView availabilityAppStoreIv = ViewBindings.findChildViewById(rootView, id);
      if (availabilityAppStoreIv == null) {
        break missingId;
      }

      id = R.id.bias;
      View bias = ViewBindings.findChildViewById(rootView, id);
      if (bias == null) {
        break missingId;
      }

      id = R.id.checkout_app_tv;
      // findChildViewById is generic, so the type check happens at this assignment: if the view
      // with this id is not a TextViewBrandon, a ClassCastException is thrown here rather than a
      // missing-view error.
      TextViewBrandon checkoutAppTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAppTv == null) {
        break missingId;
      }

      id = R.id.combination_name;
      TextViewBrandon combinationName = ViewBindings.findChildViewById(rootView, id);
      if (combinationName == null) {
        break missingId;
      }

      id = R.id.discount_bubble;
      TextViewBrandon discountBubble = ViewBindings.findChildViewById(rootView, id);
      if (discountBubble == null) {
        break missingId;
      }

      id = R.id.effective_price;
      TextViewBrandon effectivePrice = ViewBindings.findChildViewById(rootView, id);
      if (effectivePrice == null) {
        break missingId;
      }

      id = R.id.layout_share_cl;
      ConstraintLayout layoutShareCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCl == null) {
        break missingId;
      }

      id = R.id.price_before_discount;
      TextViewStrike priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.price_view;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.product_iv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_rating_bar;
      // The rating bar is a library widget class, so the layout must declare this id on a
      // MaterialRatingBar for the assignment to succeed.
      MaterialRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      id = R.id.product_rating_tv;
      TextViewBrandon productRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (productRatingTv == null) {
        break missingId;
      }

      id = R.id.soco_logo_iv;
      AppCompatImageView socoLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (socoLogoIv == null) {
        break missingId;
      }

      id = R.id.soco_review_header;
      AppCompatImageView socoReviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (socoReviewHeader == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextViewBrandon tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextViewBrandon tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view, so every constructor argument is
      // non-null.
      return new ViewShareProductIgBinding((ConstraintLayout) rootView, appInfoCard,
          availabilityAppStoreIv, bias, checkoutAppTv, combinationName, discountBubble,
          effectivePrice, layoutShareCl, priceBeforeDiscount, priceView, productIv, productRatingBar,
          productRatingTv, socoLogoIv, socoReviewHeader, tvBrandName, tvProductName);
    }
    // The numeric id becomes a resource name such as package:id/tv_brand_name, which the message
    // carries. If tv_brand_name and tv_product_name were both missing, only tv_brand_name would be
    // reported, because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
