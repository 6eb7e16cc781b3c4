/*
 * Wraps the promotion_new_arrival layout. The inflate overloads build the view tree and hand it to
 * bind. bind looks up eight required children, four image and text pairs, and returns one object
 * that holds them as final fields; if a child is missing it throws, naming the first id it could
 * not find. The ConstraintLayout returned by getRoot is the same object exposed as
 * saleTimingLayout. Callers may skip inflate and call bind on a tree they already inflated, as
 * long as its root is a ConstraintLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PromotionNewArrivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bestSellerIv;

  @NonNull
  public final TextViewBrandon bestSellerTv;

  @NonNull
  public final AppCompatImageView eGiftCardIv;

  @NonNull
  public final TextViewBrandon eGiftCardTv;

  @NonNull
  public final AppCompatImageView newArrivalsIv;

  @NonNull
  public final TextViewBrandon newArrivalsTv;

  @NonNull
  public final AppCompatImageView promotionsIv;

  @NonNull
  public final TextViewBrandon promotionsTv;

  /**
   * Not a child view: bind fills this field from the root, so it is the same reference as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout saleTimingLayout;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private PromotionNewArrivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bestSellerIv, @NonNull TextViewBrandon bestSellerTv,
      @NonNull AppCompatImageView eGiftCardIv, @NonNull TextViewBrandon eGiftCardTv,
      @NonNull AppCompatImageView newArrivalsIv, @NonNull TextViewBrandon newArrivalsTv,
      @NonNull AppCompatImageView promotionsIv, @NonNull TextViewBrandon promotionsTv,
      @NonNull ConstraintLayout saleTimingLayout) {
    this.rootView = rootView;
    this.bestSellerIv = bestSellerIv;
    this.bestSellerTv = bestSellerTv;
    this.eGiftCardIv = eGiftCardIv;
    this.eGiftCardTv = eGiftCardTv;
    this.newArrivalsIv = newArrivalsIv;
    this.newArrivalsTv = newArrivalsTv;
    this.promotionsIv = promotionsIv;
    this.promotionsTv = promotionsTv;
    this.saleTimingLayout = saleTimingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionNewArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached anywhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionNewArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false instead of attachToParent makes inflate return the new layout root rather than
    // parent, so bind receives the layout's own root; a non-null parent still supplies layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.promotion_new_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionNewArrivalBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    // Each lookup breaks out of this block on null, so only a complete set reaches the return and
    // the code after the block runs only for a missing view. Lookups run in field order: if
    // best_seller_iv and promotions_tv are both absent, the message names best_seller_iv.
    missingId: {
      id = R.id.best_seller_iv;
      AppCompatImageView bestSellerIv = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerIv == null) {
        break missingId;
      }

      id = R.id.best_seller_tv;
      TextViewBrandon bestSellerTv = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerTv == null) {
        break missingId;
      }

      id = R.id.e_gift_card_iv;
      AppCompatImageView eGiftCardIv = ViewBindings.findChildViewById(rootView, id);
      if (eGiftCardIv == null) {
        break missingId;
      }

      id = R.id.e_gift_card_tv;
      TextViewBrandon eGiftCardTv = ViewBindings.findChildViewById(rootView, id);
      if (eGiftCardTv == null) {
        break missingId;
      }

      id = R.id.new_arrivals_iv;
      AppCompatImageView newArrivalsIv = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalsIv == null) {
        break missingId;
      }

      id = R.id.new_arrivals_tv;
      TextViewBrandon newArrivalsTv = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalsTv == null) {
        break missingId;
      }

      id = R.id.promotions_iv;
      AppCompatImageView promotionsIv = ViewBindings.findChildViewById(rootView, id);
      if (promotionsIv == null) {
        break missingId;
      }

      id = R.id.promotions_tv;
      TextViewBrandon promotionsTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionsTv == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this field is taken from rootView
      // directly. The cast throws ClassCastException if the root is another type, not the
      // missing-view exception.
      ConstraintLayout saleTimingLayout = (ConstraintLayout) rootView;

      return new PromotionNewArrivalBinding((ConstraintLayout) rootView, bestSellerIv,
          bestSellerTv, eGiftCardIv, eGiftCardTv, newArrivalsIv, newArrivalsTv, promotionsIv,
          promotionsTv, saleTimingLayout);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
