/*
 * Gives typed access to the views of a FrameLayout-rooted layout: two image views, a divider view,
 * two LinearLayouts, a rating bar and four TextViewBrandon text views. The inflate overloads build
 * the tree and pass it to bind, which resolves ten children by id in a fixed order and either
 * returns a binding holding all of them or throws naming the first one absent. The binding keeps
 * no other state; every field is final and set once in the private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ProductDropDownContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it with the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final FrameLayout frameProductDropDown;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AppCompatImageView imgRemoveProduct;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearProductDrownContent;

  @NonNull
  public final LinearLayout linearRatingBar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextViewBrandon textRatingCount;

  @NonNull
  public final TextViewBrandon textTrustedReview;

  @NonNull
  public final TextViewBrandon txtNameManufacturer;

  @NonNull
  public final TextViewBrandon txtNameProduct;

  private ProductDropDownContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameProductDropDown, @NonNull AppCompatImageView imgProduct,
      @NonNull AppCompatImageView imgRemoveProduct, @NonNull View line1,
      @NonNull LinearLayout linearProductDrownContent, @NonNull LinearLayout linearRatingBar,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextViewBrandon textRatingCount,
      @NonNull TextViewBrandon textTrustedReview, @NonNull TextViewBrandon txtNameManufacturer,
      @NonNull TextViewBrandon txtNameProduct) {
    this.rootView = rootView;
    this.frameProductDropDown = frameProductDropDown;
    this.imgProduct = imgProduct;
    this.imgRemoveProduct = imgRemoveProduct;
    this.line1 = line1;
    this.linearProductDrownContent = linearProductDrownContent;
    this.linearRatingBar = linearRatingBar;
    this.ratingBar = ratingBar;
    this.textRatingCount = textRatingCount;
    this.textTrustedReview = textTrustedReview;
    this.txtNameManufacturer = txtNameManufacturer;
    this.txtNameProduct = txtNameProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDropDownContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDropDownContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root instead of the
    // parent, so bind is handed this layout and not the container; the manual addView below does
    // the attaching. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.product_drop_down_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDropDownContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException immediately instead of reaching the missing-view message.
      FrameLayout frameProductDropDown = (FrameLayout) rootView;
      id = R.id.img_product;
      // findChildViewById searches below the root, not the root itself, and its result is cast to
      // the declared type on assignment, so a view with the right id but another class throws
      // ClassCastException rather than taking the break path.
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_remove_product;
      AppCompatImageView imgRemoveProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveProduct == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linear_product_drown_content;
      LinearLayout linearProductDrownContent = ViewBindings.findChildViewById(rootView, id);
      if (linearProductDrownContent == null) {
        break missingId;
      }

      id = R.id.linear_rating_bar;
      LinearLayout linearRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (linearRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_rating_count;
      TextViewBrandon textRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textRatingCount == null) {
        break missingId;
      }

      id = R.id.text_trusted_review;
      TextViewBrandon textTrustedReview = ViewBindings.findChildViewById(rootView, id);
      if (textTrustedReview == null) {
        break missingId;
      }

      id = R.id.txt_name_manufacturer;
      TextViewBrandon txtNameManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (txtNameManufacturer == null) {
        break missingId;
      }

      id = R.id.txt_name_product;
      TextViewBrandon txtNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtNameProduct == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root goes in twice, as rootView
      // and as frameProductDropDown.
      return new ProductDropDownContentBinding((FrameLayout) rootView, frameProductDropDown,
          imgProduct, imgRemoveProduct, line1, linearProductDrownContent, linearRatingBar,
          ratingBar, textRatingCount, textTrustedReview, txtNameManufacturer, txtNameProduct);
    }
    // Example: if only txt_name_product is absent, the nine earlier lookups pass, id is left at
    // R.id.txt_name_product, and the message ends with id/txt_name_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
