/*
 * Wraps the item_view_e_gift_card_gift_set_category layout, whose root is a ConstraintLayout, in
 * typed references. These cover brand and product names, discount bubble and text, effective and
 * pre-discount prices, a wishlist mark, and a product image. The root also appears as eGiftCardCl.
 * Callers inflate or bind an existing tree. bind resolves eight child ids in sequence and only
 * constructs the object once all are found, otherwise throwing with the first missing id. The
 * binding keeps no state other than these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

public final class ItemViewEGiftCardGiftSetCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon brandNameTv;

  @NonNull
  public final AppCompatTextView discountBubbleTv;

  @NonNull
  public final TextViewBrandon discountTextTv;

  @NonNull
  public final ConstraintLayout eGiftCardCl;

  @NonNull
  public final TextViewBrandon effectivePriceTv;

  @NonNull
  public final AppCompatImageView markWishlistIv;

  @NonNull
  public final TextViewPrice priceBeforeDiscountTv;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final TextViewBrandon productNameTv;

  private ItemViewEGiftCardGiftSetCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon brandNameTv, @NonNull AppCompatTextView discountBubbleTv,
      @NonNull TextViewBrandon discountTextTv, @NonNull ConstraintLayout eGiftCardCl,
      @NonNull TextViewBrandon effectivePriceTv, @NonNull AppCompatImageView markWishlistIv,
      @NonNull TextViewPrice priceBeforeDiscountTv, @NonNull AppCompatImageView productIv,
      @NonNull TextViewBrandon productNameTv) {
    this.rootView = rootView;
    this.brandNameTv = brandNameTv;
    this.discountBubbleTv = discountBubbleTv;
    this.discountTextTv = discountTextTv;
    this.eGiftCardCl = eGiftCardCl;
    this.effectivePriceTv = effectivePriceTv;
    this.markWishlistIv = markWishlistIv;
    this.priceBeforeDiscountTv = priceBeforeDiscountTv;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEGiftCardGiftSetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with a null parent and false means the root is neither attached nor given
    // container layout params. This suits callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEGiftCardGiftSetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the root's layout params. The actual
    // attach is the explicit addView, so a null parent with attachToParent true ends in a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_view_e_gift_card_gift_set_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEGiftCardGiftSetCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first and breaks out on null. After the block, id holds the first
    // failing id in the order brand_name_tv, discount_bubble_tv, discount_text_tv,
    // effective_price_tv, mark_wishlist_iv, price_before_discount_tv, product_iv, product_name_tv.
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

      // The root carries this field's view, which findChildViewById would not return because it
      // only searches children. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout eGiftCardCl = (ConstraintLayout) rootView;

      id = R.id.effective_price_tv;
      TextViewBrandon effectivePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (effectivePriceTv == null) {
        break missingId;
      }

      id = R.id.mark_wishlist_iv;
      AppCompatImageView markWishlistIv = ViewBindings.findChildViewById(rootView, id);
      if (markWishlistIv == null) {
        break missingId;
      }

      id = R.id.price_before_discount_tv;
      // The assigned type casts whatever view has this id, so a view that is not a TextViewPrice
      // raises ClassCastException instead of the missing-id error.
      TextViewPrice priceBeforeDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscountTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextViewBrandon productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemViewEGiftCardGiftSetCategoryBinding((ConstraintLayout) rootView, brandNameTv,
          discountBubbleTv, discountTextTv, eGiftCardCl, effectivePriceTv, markWishlistIv,
          priceBeforeDiscountTv, productIv, productNameTv);
    }
    // The resource name, in package:id/entry form, makes the failure point at the exact view, for
    // example one ending in id/product_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
