/*
 * Collects the eleven views of the item_view_e_gift_card_category layout for one card entry, with
 * a ConstraintLayout as the root. The views are brand, product name, discount bubble and text,
 * effective and pre-discount prices, a wishlist mark, a guideline, a nested RecyclerView of
 * images, and a single image. The root doubles as eGiftCardCategoryItemCl. inflate produces the
 * tree and hands it to bind. bind verifies ten child ids one after another before building the
 * object, so a returned binding always has every field set. getRoot gives the ConstraintLayout to
 * insert into a list or container.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

public final class ItemViewEGiftCardCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon brandNameTv;

  @NonNull
  public final AppCompatTextView discountBubbleTv;

  @NonNull
  public final TextViewBrandon discountTextTv;

  /**
   * This refers to the same object as rootView, because the layout's root carries this field's
   * view.
   */
  @NonNull
  public final ConstraintLayout eGiftCardCategoryItemCl;

  /**
   * This is a list nested inside the item. Its adapter and layout manager are not set here and
   * must be supplied by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView eGiftCardImagesRv;

  @NonNull
  public final TextViewBrandon effectivePriceTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView markWishlistIv;

  @NonNull
  public final TextViewPrice priceBeforeDiscountTv;

  @NonNull
  public final TextViewBrandon productNameTv;

  @NonNull
  public final AppCompatImageView singleImage;

  private ItemViewEGiftCardCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon brandNameTv, @NonNull AppCompatTextView discountBubbleTv,
      @NonNull TextViewBrandon discountTextTv, @NonNull ConstraintLayout eGiftCardCategoryItemCl,
      @NonNull RecyclerView eGiftCardImagesRv, @NonNull TextViewBrandon effectivePriceTv,
      @NonNull Guideline guideline, @NonNull AppCompatImageView markWishlistIv,
      @NonNull TextViewPrice priceBeforeDiscountTv, @NonNull TextViewBrandon productNameTv,
      @NonNull AppCompatImageView singleImage) {
    this.rootView = rootView;
    this.brandNameTv = brandNameTv;
    this.discountBubbleTv = discountBubbleTv;
    this.discountTextTv = discountTextTv;
    this.eGiftCardCategoryItemCl = eGiftCardCategoryItemCl;
    this.eGiftCardImagesRv = eGiftCardImagesRv;
    this.effectivePriceTv = effectivePriceTv;
    this.guideline = guideline;
    this.markWishlistIv = markWishlistIv;
    this.priceBeforeDiscountTv = priceBeforeDiscountTv;
    this.productNameTv = productNameTv;
    this.singleImage = singleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEGiftCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEGiftCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size the root with the parent's layout params without adding
    // it. Adding happens only through the addView below, which fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_e_gift_card_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEGiftCardCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a break leaves this block, the error path reports
    // the first missing view in declaration order, from brand_name_tv through single_image, even
    // if later ones are missing too.
    missingId: {
      id = R.id.brand_name_tv;
      TextViewBrandon brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.discount_bubble_tv;
      AppCompatTextView discountBubbleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountBubbleTv == null) {
        break missingId;
      }

      id = R.id.discount_text_tv;
      TextViewBrandon discountTextTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTextTv == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below it. This cast,
      // like the one in the return, throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout eGiftCardCategoryItemCl = (ConstraintLayout) rootView;

      id = R.id.e_gift_card_images_rv;
      RecyclerView eGiftCardImagesRv = ViewBindings.findChildViewById(rootView, id);
      if (eGiftCardImagesRv == null) {
        break missingId;
      }

      id = R.id.effective_price_tv;
      TextViewBrandon effectivePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (effectivePriceTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a layout helper rather than visible content, but it is still required: if
      // it is absent, the whole bind fails.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mark_wishlist_iv;
      AppCompatImageView markWishlistIv = ViewBindings.findChildViewById(rootView, id);
      if (markWishlistIv == null) {
        break missingId;
      }

      id = R.id.price_before_discount_tv;
      TextViewPrice priceBeforeDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscountTv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextViewBrandon productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.single_image;
      AppCompatImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      // rootView and eGiftCardCategoryItemCl receive the same ConstraintLayout instance. Either
      // field can be used to change the root, and changes through one are visible through the
      // other.
      return new ItemViewEGiftCardCategoryBinding((ConstraintLayout) rootView, brandNameTv,
          discountBubbleTv, discountTextTv, eGiftCardCategoryItemCl, eGiftCardImagesRv,
          effectivePriceTv, guideline, markWishlistIv, priceBeforeDiscountTv, productNameTv,
          singleImage);
    }
    // The exception message carries the resource name, such as one ending in id/guideline, so a
    // layout missing a required child fails at bind time with the offending id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
