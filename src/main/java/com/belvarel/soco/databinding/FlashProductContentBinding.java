/*
 * Turns the flash_product_content layout into a binding whose root is a FrameLayout and whose
 * sixteen child views are typed fields. These include an image frame, a RelativeLayout inner
 * layout, two separate progress bars (loading and progress_bar) and the product text views.
 * inflate expands the layout and calls bind. bind searches for every view by id in a fixed order
 * and stops at the first one that is missing, naming it in a NullPointerException, so all fields
 * of a returned binding are non-null. Unlike FlashProductBrandContentBinding, innerLayout here is
 * a searched child, not the root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

public final class FlashProductContentBinding implements ViewBinding {
  /**
   * The FrameLayout root is private and reached through getRoot; every child view is a public
   * final field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgStarProduct;

  /**
   * Found by its own id and separate from the root, so it is checked and reported like any other
   * view.
   */
  @NonNull
  public final RelativeLayout innerLayout;

  /**
   * loading and progressBar are both ProgressBar fields, but they come from the distinct ids
   * loading and progress_bar and are separate views.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout pbLayout;

  @NonNull
  public final TextViewBrandon productActionBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as TextViewBrandon here, while the same id maps to a plain TextView in
   * FlashProductBrandContentBinding. Code shared between the two bindings can rely only on what
   * both types provide.
   */
  @NonNull
  public final TextViewBrandon tvFalshSaleValue;

  @NonNull
  public final TextViewBrandon txtDescProduct;

  @NonNull
  public final TextViewPrice txtDiscPriceProduct;

  @NonNull
  public final AppCompatTextView txtDiscProduct;

  @NonNull
  public final TextViewBrandon txtNameProduct;

  @NonNull
  public final TextViewBrandon txtOriginalPriceProduct;

  @NonNull
  public final TextViewBrandon txtShadeProduct;

  /**
   * Private so that bind is the only way to create an instance, and only once all sixteen lookups
   * have passed.
   */
  private FlashProductContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageFrame,
      @NonNull ImageView imgProduct, @NonNull ImageView imgStarProduct,
      @NonNull RelativeLayout innerLayout, @NonNull ProgressBar loading,
      @NonNull LinearLayout pbLayout, @NonNull TextViewBrandon productActionBtn,
      @NonNull ProgressBar progressBar, @NonNull TextViewBrandon tvFalshSaleValue,
      @NonNull TextViewBrandon txtDescProduct, @NonNull TextViewPrice txtDiscPriceProduct,
      @NonNull AppCompatTextView txtDiscProduct, @NonNull TextViewBrandon txtNameProduct,
      @NonNull TextViewBrandon txtOriginalPriceProduct, @NonNull TextViewBrandon txtShadeProduct) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageFrame = imageFrame;
    this.imgProduct = imgProduct;
    this.imgStarProduct = imgStarProduct;
    this.innerLayout = innerLayout;
    this.loading = loading;
    this.pbLayout = pbLayout;
    this.productActionBtn = productActionBtn;
    this.progressBar = progressBar;
    this.tvFalshSaleValue = tvFalshSaleValue;
    this.txtDescProduct = txtDescProduct;
    this.txtDiscPriceProduct = txtDiscPriceProduct;
    this.txtDiscProduct = txtDiscProduct;
    this.txtNameProduct = txtNameProduct;
    this.txtOriginalPriceProduct = txtOriginalPriceProduct;
    this.txtShadeProduct = txtShadeProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects
    // rather than the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.flash_product_content, parent, false);
    // Attaching by hand needs a non-null parent; with null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashProductContentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so a missing view can be reported by name.
    int id;
    // Before each search, id is set to the id about to be looked up, so after a break it holds the
    // first missing view. For example, if loading is absent, the first five lookups pass, id
    // equals R.id.loading at the break, and the message names loading while pbLayout onward is
    // skipped.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_frame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, R.id.image_frame);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.img_product;
      // Using id matches passing the constant just assigned.
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_star_product;
      ImageView imgStarProduct = ViewBindings.findChildViewById(rootView, R.id.img_star_product);
      if (imgStarProduct == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      // A RelativeLayout is expected under this id; the result is assigned without any check of
      // its type.
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, R.id.innerLayout);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pbLayout;
      LinearLayout pbLayout = ViewBindings.findChildViewById(rootView, R.id.pbLayout);
      if (pbLayout == null) {
        break missingId;
      }

      id = R.id.productActionBtn;
      TextViewBrandon productActionBtn = ViewBindings.findChildViewById(rootView, R.id.productActionBtn);
      if (productActionBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The id is progress_bar while the field is progressBar, so the layout must define
      // progress_bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvFalshSaleValue;
      TextViewBrandon tvFalshSaleValue = ViewBindings.findChildViewById(rootView, R.id.tvFalshSaleValue);
      if (tvFalshSaleValue == null) {
        break missingId;
      }

      id = R.id.txt_desc_product;
      TextViewBrandon txtDescProduct = ViewBindings.findChildViewById(rootView, R.id.txt_desc_product);
      if (txtDescProduct == null) {
        break missingId;
      }

      id = R.id.txt_disc_price_product;
      TextViewPrice txtDiscPriceProduct = ViewBindings.findChildViewById(rootView, R.id.txt_disc_price_product);
      if (txtDiscPriceProduct == null) {
        break missingId;
      }

      id = R.id.txt_disc_product;
      AppCompatTextView txtDiscProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscProduct == null) {
        break missingId;
      }

      id = R.id.txt_name_product;
      TextViewBrandon txtNameProduct = ViewBindings.findChildViewById(rootView, R.id.txt_name_product);
      if (txtNameProduct == null) {
        break missingId;
      }

      id = R.id.txt_original_price_product;
      TextViewBrandon txtOriginalPriceProduct = ViewBindings.findChildViewById(rootView, R.id.txt_original_price_product);
      if (txtOriginalPriceProduct == null) {
        break missingId;
      }

      id = R.id.txt_shade_product;
      TextViewBrandon txtShadeProduct = ViewBindings.findChildViewById(rootView, R.id.txt_shade_product);
      if (txtShadeProduct == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast assumes the layout root is a FrameLayout and,
      // coming after every lookup, is reached only after all children were found.
      return new FlashProductContentBinding((FrameLayout) rootView, contentLayout, imageFrame,
          imgProduct, imgStarProduct, innerLayout, loading, pbLayout, productActionBtn, progressBar,
          tvFalshSaleValue, txtDescProduct, txtDiscPriceProduct, txtDiscProduct, txtNameProduct,
          txtOriginalPriceProduct, txtShadeProduct);
    }
    // Converts the numeric id that failed into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
