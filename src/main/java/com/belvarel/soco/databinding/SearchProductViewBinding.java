/*
 * Holds typed references to the views of the search_product_view layout, so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and a caller can also pass bind a
 * view it has already inflated. bind looks up each required child by id in a fixed order and
 * builds the binding only when every one of them is present. The root must be a ConstraintLayout,
 * and it also serves as productLayout. Every field is final and is set once in the private
 * constructor, so a binding keeps referring to the view tree it was built from.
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

public final class SearchProductViewBinding implements ViewBinding {
  /**
   * The exact view passed to bind, which getRoot returns unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToBag;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * This is the same object as rootView, because bind takes it from the root by a cast rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final AppCompatRatingBar ratingBarProduct;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView strikedPrice;

  @NonNull
  public final TextViewBrandon trustedReview;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null here.
   */
  private SearchProductViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addToBag,
      @NonNull View line1, @NonNull TextView manufactureName, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatImageView productImage, @NonNull ConstraintLayout productLayout,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull AppCompatRatingBar ratingBarProduct, @NonNull TextView ratingCount,
      @NonNull TextView strikedPrice, @NonNull TextViewBrandon trustedReview) {
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.line1 = line1;
    this.manufactureName = manufactureName;
    this.priceLayout = priceLayout;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.ratingBarProduct = ratingBarProduct;
    this.ratingCount = ratingCount;
    this.strikedPrice = strikedPrice;
    this.trustedReview = trustedReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent generates layout params for the root, and the view stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static SearchProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. Attaching is done
    // separately below, because inflating with attach set to true would return the parent instead
    // of the new root that bind needs.
    View root = inflater.inflate(R.layout.search_product_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it names the view that was missing,
    // and the message below reports it.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after the block
    // runs only when a required child is absent. Lookups run in a fixed order, so if both
    // add_to_bag and trusted_review are missing, only add_to_bag is reported.
    missingId: {
      id = R.id.add_to_bag;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none of them carries the id.
      ImageView addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.manufacture_name;
      TextView manufactureName = ViewBindings.findChildViewById(rootView, id);
      if (manufactureName == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before the remaining views are checked.
      ConstraintLayout productLayout = (ConstraintLayout) rootView;

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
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

      id = R.id.striked_price;
      TextView strikedPrice = ViewBindings.findChildViewById(rootView, id);
      if (strikedPrice == null) {
        break missingId;
      }

      id = R.id.trusted_review;
      TextViewBrandon trustedReview = ViewBindings.findChildViewById(rootView, id);
      if (trustedReview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view. The root cast repeats the one made
      // for productLayout.
      return new SearchProductViewBinding((ConstraintLayout) rootView, addToBag, line1,
          manufactureName, priceLayout, productImage, productLayout, productName, productPrice,
          ratingBarProduct, ratingCount, strikedPrice, trustedReview);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // add_to_bag reports com.belvarel.soco:id/add_to_bag.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, makes a layout that lacks a view fail
    // inside bind rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
