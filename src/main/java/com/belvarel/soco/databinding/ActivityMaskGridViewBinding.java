/*
 * Binds the layout for a single product tile to typed view references: images, brand and name
 * text, a rating bar with rating and review text, an in-stock button, a "new" label, plus and
 * minus images and a number text. inflate builds the tree and bind resolves every child by id.
 * bind runs the lookups in a fixed order and throws on the first absent view. Only bind calls the
 * private constructor, and only once all lookups have succeeded. The root LinearLayout is exposed
 * twice: through getRoot and as productGridLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityMaskGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon brandName;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ButtonBrandonNew inStock;

  @NonNull
  public final TextViewBrandon labelNew;

  @NonNull
  public final ImageView productCheckBtn;

  /**
   * The same object as the private rootView, because bind fills it by casting the root, not by an
   * id lookup.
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
  public final TextViewBrandon productViewBtn;

  @NonNull
  public final LinearLayout ratingReviewLayout;

  @NonNull
  public final TextViewBrandon ratingText;

  @NonNull
  public final TextViewBrandon reviewText;

  @NonNull
  public final TextView txtNumbers;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found and is
   * non-null.
   */
  private ActivityMaskGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon brandName, @NonNull ImageView imgMinus, @NonNull ImageView imgPlus,
      @NonNull ButtonBrandonNew inStock, @NonNull TextViewBrandon labelNew,
      @NonNull ImageView productCheckBtn, @NonNull LinearLayout productGridLayout,
      @NonNull ImageView productImg, @NonNull TextViewBrandon productName,
      @NonNull AppCompatRatingBar productRating, @NonNull TextViewBrandon productViewBtn,
      @NonNull LinearLayout ratingReviewLayout, @NonNull TextViewBrandon ratingText,
      @NonNull TextViewBrandon reviewText, @NonNull TextView txtNumbers) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.inStock = inStock;
    this.labelNew = labelNew;
    this.productCheckBtn = productCheckBtn;
    this.productGridLayout = productGridLayout;
    this.productImg = productImg;
    this.productName = productName;
    this.productRating = productRating;
    this.productViewBtn = productViewBtn;
    this.ratingReviewLayout = ratingReviewLayout;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.txtNumbers = txtNumbers;
  }

  /**
   * Returns the root passed to bind. productGridLayout refers to the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaskGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater use it for layout params,
    // and the explicit addView below does the attaching. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mask_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskGridViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left by a break, id is the id of the view
    // that was not found.
    int id;
    // Every lookup either succeeds or breaks to the error path after this block. Reaching the
    // return therefore means all of them were found.
    missingId: {
      id = R.id.brand_name;
      TextViewBrandon brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.inStock;
      ButtonBrandonNew inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.labelNew;
      TextViewBrandon labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.productCheckBtn;
      ImageView productCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (productCheckBtn == null) {
        break missingId;
      }

      // The root is cast in place of a lookup, so it never sets id or breaks. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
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

      id = R.id.product_view_btn;
      TextViewBrandon productViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (productViewBtn == null) {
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

      id = R.id.txtNumbers;
      TextView txtNumbers = ViewBindings.findChildViewById(rootView, id);
      if (txtNumbers == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so it ends up in both rootView and
      // productGridLayout.
      return new ActivityMaskGridViewBinding((LinearLayout) rootView, brandName, imgMinus, imgPlus,
          inStock, labelNew, productCheckBtn, productGridLayout, productImg, productName,
          productRating, productViewBtn, ratingReviewLayout, ratingText, reviewText, txtNumbers);
    }
    // For example, if productRating is absent, the lookups before it succeed, id equals
    // R.id.productRating, and the exception message ends with that id's full resource name. Views
    // after it in the order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
