/*
 * Maps the views of the curated_pack_item layout, whose root is a LinearLayout, to typed fields. A
 * caller either inflates through inflate, which passes the new root to bind, or calls bind on a
 * root it already has. bind resolves seven children by ID in a fixed order and throws on the first
 * one missing, so a returned binding has every view present.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CuratedPackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextViewBrandon txtBrand;

  @NonNull
  public final TextViewBrandon txtProductName;

  @NonNull
  public final TextViewBrandon txtQuantity;

  @NonNull
  public final TextViewBrandon txtQuickView;

  @NonNull
  public final TextViewBrandon txtRating;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private CuratedPackItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgProduct, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextViewBrandon txtBrand, @NonNull TextViewBrandon txtProductName,
      @NonNull TextViewBrandon txtQuantity, @NonNull TextViewBrandon txtQuickView,
      @NonNull TextViewBrandon txtRating) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.ratingBar = ratingBar;
    this.txtBrand = txtBrand;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
    this.txtQuickView = txtQuickView;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuratedPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): there is no parent for the layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuratedPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built, and false keeps the
    // inflater from attaching the view. Attaching is handled in the next step.
    View root = inflater.inflate(R.layout.curated_pack_item, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuratedPackItemBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so on a break it holds the ID of the first child that was not
    // found.
    missingId: {
      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, R.id.imgProduct);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, R.id.txtBrand);
      if (txtBrand == null) {
        break missingId;
      }

      // Field names do not always match ID names here; txtProductName is found under
      // txt__product_name, and the next fields use txt_quantity, txt_quick_view and txt_rating.
      // Search by the ID when tracing a field back to the layout.
      id = R.id.txt__product_name;
      TextViewBrandon txtProductName = ViewBindings.findChildViewById(rootView, R.id.txt__product_name);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextViewBrandon txtQuantity = ViewBindings.findChildViewById(rootView, R.id.txt_quantity);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_quick_view;
      TextViewBrandon txtQuickView = ViewBindings.findChildViewById(rootView, R.id.txt_quick_view);
      if (txtQuickView == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextViewBrandon txtRating = ViewBindings.findChildViewById(rootView, R.id.txt_rating);
      if (txtRating == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new CuratedPackItemBinding((LinearLayout) rootView, imgProduct, ratingBar, txtBrand,
          txtProductName, txtQuantity, txtQuickView, txtRating);
    }
    // This is reached only after a break. The resource name of id makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
