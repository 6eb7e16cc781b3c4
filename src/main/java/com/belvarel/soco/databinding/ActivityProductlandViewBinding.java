/*
 * Binds the layout R.layout.activity_productland_view to typed view references. inflate builds the
 * tree and passes it to bind, which resolves each required child ID in a fixed order. bind returns
 * an immutable binding, or throws naming the first ID it could not find. productGridLayout is the
 * one field not found by lookup: it is the root view itself, so it and getRoot give the same
 * object. Nothing is cached between bind calls.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

public final class ActivityProductlandViewBinding implements ViewBinding {
  /**
   * The root LinearLayout passed to bind; the same object is also exposed publicly as
   * productGridLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgSpecialProduct;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final AppCompatTextView discountBubble;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView effectivePrice;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView getOnlyForTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final AppCompatTextView labelNew;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView moreOptions;

  @NonNull
  public final TextViewPrice priceBeforeDiscount;

  @NonNull
  public final TextView productActionBtn;

  @NonNull
  public final TextView productActionBuyBtn;

  /**
   * Same instance as the private rootView, taken from bind's argument by a cast rather than by ID
   * lookup, so changes made through it act on the root.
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
  public final TextView ratingText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final LinearLayout specialPriceReasonLl;

  @NonNull
  public final TextView specialPriceReasonTv;

  @NonNull
  public final TextView txtProductAttribute1;

  @NonNull
  public final AppCompatTextView txtType;

  @NonNull
  public final ImageView wishListBtn;

  /**
   * Private, so instances come only from bind, after every argument has been found; the
   * constructor only stores the references.
   */
  private ActivityProductlandViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgSpecialProduct, @NonNull TextView brandName,
      @NonNull AppCompatTextView discountBubble, @NonNull TextView discountText,
      @NonNull TextView effectivePrice, @NonNull FrameLayout frameLayout,
      @NonNull TextView getOnlyForTv, @NonNull AppCompatImageView image, @NonNull ImageView imageFrame,
      @NonNull LinearLayout innerLayout, @NonNull AppCompatTextView labelNew,
      @NonNull LinearLayout lay1, @NonNull TextView moreOptions,
      @NonNull TextViewPrice priceBeforeDiscount, @NonNull TextView productActionBtn,
      @NonNull TextView productActionBuyBtn, @NonNull LinearLayout productGridLayout,
      @NonNull ImageView productImg, @NonNull TextViewBrandon productName,
      @NonNull AppCompatRatingBar productRating, @NonNull LinearLayout ratingReviewLayout,
      @NonNull TextView ratingText, @NonNull TextView reviewText,
      @NonNull LinearLayout specialPriceReasonLl, @NonNull TextView specialPriceReasonTv,
      @NonNull TextView txtProductAttribute1, @NonNull AppCompatTextView txtType,
      @NonNull ImageView wishListBtn) {
    this.rootView = rootView;
    this.bgSpecialProduct = bgSpecialProduct;
    this.brandName = brandName;
    this.discountBubble = discountBubble;
    this.discountText = discountText;
    this.effectivePrice = effectivePrice;
    this.frameLayout = frameLayout;
    this.getOnlyForTv = getOnlyForTv;
    this.image = image;
    this.imageFrame = imageFrame;
    this.innerLayout = innerLayout;
    this.labelNew = labelNew;
    this.lay1 = lay1;
    this.moreOptions = moreOptions;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.productActionBtn = productActionBtn;
    this.productActionBuyBtn = productActionBuyBtn;
    this.productGridLayout = productGridLayout;
    this.productImg = productImg;
    this.productName = productName;
    this.productRating = productRating;
    this.ratingReviewLayout = ratingReviewLayout;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.specialPriceReasonLl = specialPriceReasonLl;
    this.specialPriceReasonTv = specialPriceReasonTv;
    this.txtProductAttribute1 = txtProductAttribute1;
    this.txtType = txtType;
    this.wishListBtn = wishListBtn;
  }

  /**
   * Returns the stored root itself, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have no parent to resolve against and are
   * ignored; the view is returned detached.
   */
  @NonNull
  public static ActivityProductlandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductlandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned View is the layout's own root, which bind needs; with true, the
    // inflater would return the parent. A non-null parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_productland_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. Because lookups run in a fixed order, only
   * the first missing ID is reported when several are absent.
   */
  @NonNull
  public static ActivityProductlandViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id naming the failed view. For
      // example, if discount_text is missing, id equals R.id.discount_text and effective_price is
      // never looked up.
      id = R.id.bg_special_product;
      LinearLayout bgSpecialProduct = ViewBindings.findChildViewById(rootView, id);
      if (bgSpecialProduct == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.discountBubble;
      AppCompatTextView discountBubble = ViewBindings.findChildViewById(rootView, id);
      if (discountBubble == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.effective_price;
      TextView effectivePrice = ViewBindings.findChildViewById(rootView, id);
      if (effectivePrice == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.get_only_for_tv;
      TextView getOnlyForTv = ViewBindings.findChildViewById(rootView, id);
      if (getOnlyForTv == null) {
        break missingId;
      }

      // Fully qualified, but it names the same R class as the import, so this is the same ID as
      // R.id.image.
      id = com.belvarel.soco.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      TextView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.priceBeforeDiscount;
      TextViewPrice priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.productActionBtn;
      TextView productActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (productActionBtn == null) {
        break missingId;
      }

      id = R.id.productActionBuyBtn;
      TextView productActionBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (productActionBuyBtn == null) {
        break missingId;
      }

      // Takes the root directly, because findChildViewById searches only the views below the root
      // and would not return the root itself. id is not reassigned and nothing is null-checked, so
      // this step never breaks out. If the earlier lookups succeed on a root that is not a
      // LinearLayout, this cast throws ClassCastException before the remaining lookups run.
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
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.special_price_reason_ll;
      LinearLayout specialPriceReasonLl = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceReasonLl == null) {
        break missingId;
      }

      id = R.id.special_price_reason_tv;
      TextView specialPriceReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceReasonTv == null) {
        break missingId;
      }

      id = R.id.txt_product_attribute_1;
      TextView txtProductAttribute1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAttribute1 == null) {
        break missingId;
      }

      id = R.id.txt_type;
      AppCompatTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.wishListBtn;
      ImageView wishListBtn = ViewBindings.findChildViewById(rootView, id);
      if (wishListBtn == null) {
        break missingId;
      }

      // Casts the same root again, so the rootView and productGridLayout arguments both refer to
      // one view.
      return new ActivityProductlandViewBinding((LinearLayout) rootView, bgSpecialProduct,
          brandName, discountBubble, discountText, effectivePrice, frameLayout, getOnlyForTv,
          image, imageFrame, innerLayout, labelNew, lay1, moreOptions, priceBeforeDiscount,
          productActionBtn, productActionBuyBtn, productGridLayout, productImg, productName,
          productRating, ratingReviewLayout, ratingText, reviewText, specialPriceReasonLl,
          specialPriceReasonTv, txtProductAttribute1, txtType, wishListBtn);
    }
    // getResourceName gives the package:type/name form of the failed ID, for example "Missing
    // required view with ID: com.belvarel.soco:id/product_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding that bind returns never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
