/*
 * Binds the layout_add_product_collection layout to typed view references. inflate builds the view
 * tree and hands it to bind, which looks up 23 child views by id and passes them, with the root,
 * to the private constructor. The constructor is reached only through bind, so a built instance
 * always holds every view. A missing view stops construction with an exception that names its id.
 * The instance keeps only these final references and adds no behaviour of its own, so callers read
 * the public fields directly.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutAddProductCollectionBinding implements ViewBinding {
  /**
   * Root is kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below match the constructor's parameters one for one; each is set once, from
   * a lookup in bind that has already passed its null check.
   */
  @NonNull
  public final Button buttonAddProduct;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageEmpty;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final ImageView ivCloseMax;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearDivider;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final CardView max100ErrorView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerYourCollection;

  @NonNull
  public final TextView textCreateNew;

  @NonNull
  public final TextView textProductDesc;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textProductsNumber;

  @NonNull
  public final TextView textUndo;

  @NonNull
  public final TextViewBrandon txtRatingPoint;

  @NonNull
  public final TextViewBrandon txtRatingValue;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  private LayoutAddProductCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddProduct, @NonNull AppCompatImageView errorImage,
      @NonNull TextViewBrandon errorTextMessage, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imageEmpty,
      @NonNull AppCompatImageView imageProduct, @NonNull ImageView ivCloseMax,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearDivider,
      @NonNull LinearLayout linearHeader, @NonNull CardView max100ErrorView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView recyclerYourCollection,
      @NonNull TextView textCreateNew, @NonNull TextView textProductDesc,
      @NonNull TextView textProductName, @NonNull TextView textProductsNumber,
      @NonNull TextView textUndo, @NonNull TextViewBrandon txtRatingPoint,
      @NonNull TextViewBrandon txtRatingValue, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.buttonAddProduct = buttonAddProduct;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.errorView = errorView;
    this.imageClose = imageClose;
    this.imageEmpty = imageEmpty;
    this.imageProduct = imageProduct;
    this.ivCloseMax = ivCloseMax;
    this.linearBottom = linearBottom;
    this.linearDivider = linearDivider;
    this.linearHeader = linearHeader;
    this.max100ErrorView = max100ErrorView;
    this.ratingBar = ratingBar;
    this.recyclerYourCollection = recyclerYourCollection;
    this.textCreateNew = textCreateNew;
    this.textProductDesc = textProductDesc;
    this.textProductName = textProductName;
    this.textProductsNumber = textProductsNumber;
    this.textUndo = textUndo;
    this.txtRatingPoint = txtRatingPoint;
    this.txtRatingValue = txtRatingValue;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddProductCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root's XML layout params are not applied,
    // so the caller must give it params when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddProductCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true, while parent
    // still lets the root's XML layout params be resolved; attaching by hand below keeps the
    // return value as the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_add_product_collection, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen in bind, so inflate fails with the same missing-view exception when the
    // inflated layout lacks an id.
    return bind(root);
  }

  /**
   * Accepts a tree from inflate or one inflated elsewhere, provided it contains every required id
   * and its root is a RelativeLayout; otherwise the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutAddProductCollectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block gives all failures one exit: each step assigns id before its lookup and
    // breaks out on null, so after the block id names the view that was missing. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.button_add_product;
      // findChildViewById is generic, so a view that has this id but is not a Button fails with
      // ClassCastException on this assignment rather than with the missing-view message; the same
      // holds for every lookup below.
      Button buttonAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProduct == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextViewBrandon errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_empty;
      AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.iv_close_max;
      ImageView ivCloseMax = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMax == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_divider;
      LinearLayout linearDivider = ViewBindings.findChildViewById(rootView, id);
      if (linearDivider == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.max_100_error_view;
      CardView max100ErrorView = ViewBindings.findChildViewById(rootView, id);
      if (max100ErrorView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_your_collection;
      RecyclerView recyclerYourCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYourCollection == null) {
        break missingId;
      }

      id = R.id.text_create_new;
      TextView textCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (textCreateNew == null) {
        break missingId;
      }

      id = R.id.text_product_desc;
      TextView textProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (textProductDesc == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_products_number;
      TextView textProductsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textProductsNumber == null) {
        break missingId;
      }

      id = R.id.text_undo;
      TextView textUndo = ViewBindings.findChildViewById(rootView, id);
      if (textUndo == null) {
        break missingId;
      }

      id = R.id.txt_rating_point;
      TextViewBrandon txtRatingPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingPoint == null) {
        break missingId;
      }

      id = R.id.txt_rating_value;
      TextViewBrandon txtRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views.
      return new LayoutAddProductCollectionBinding((RelativeLayout) rootView, buttonAddProduct,
          errorImage, errorTextMessage, errorView, imageClose, imageEmpty, imageProduct,
          ivCloseMax, linearBottom, linearDivider, linearHeader, max100ErrorView, ratingBar,
          recyclerYourCollection, textCreateNew, textProductDesc, textProductName,
          textProductsNumber, textUndo, txtRatingPoint, txtRatingValue, viewDivider, viewDivider2);
    }
    // Example: if image_close is absent, the lookups from button_add_product through error_view
    // succeed, id becomes R.id.image_close, the null check breaks out, and this line turns that id
    // into a name of the form package:id/image_close for the message. The label and this local can
    // both be called missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
