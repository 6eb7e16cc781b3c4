/*
 * Holds typed references to the recently-bought section: a ConstraintLayout root with brand and
 * product text views, a product image, a cancel icon, a rating bar and a write-review text. bind
 * resolves six children by ID in a fixed order and takes the root itself as productDetailLayout.
 * Any missing child aborts with a NullPointerException naming that ID. Both inflate overloads go
 * through bind, so every instance has all fields non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class RecentlyBoughtSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatRatingBar productRating;

  @NonNull
  public final TextView writeReviewText;

  /**
   * Private so instances come only from bind, which has already confirmed every argument was
   * found.
   */
  private RecentlyBoughtSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandName, @NonNull AppCompatImageView cancelIcon,
      @NonNull ConstraintLayout productDetailLayout, @NonNull AppCompatImageView productImage,
      @NonNull TextView productName, @NonNull AppCompatRatingBar productRating,
      @NonNull TextView writeReviewText) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.cancelIcon = cancelIcon;
    this.productDetailLayout = productDetailLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.productRating = productRating;
    this.writeReviewText = writeReviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyBoughtSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyBoughtSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added to the parent at most
    // once, by the branch below.
    View root = inflater.inflate(R.layout.recently_bought_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyBoughtSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      AppCompatImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      // productDetailLayout is the root itself, so it equals getRoot(); the cast sits between
      // lookups, so a root of the wrong type throws ClassCastException before productImage is
      // checked.
      ConstraintLayout productDetailLayout = (ConstraintLayout) rootView;

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productRating;
      AppCompatRatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.write_review_text;
      TextView writeReviewText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewText == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so productDetailLayout and
      // rootView are one view.
      return new RecentlyBoughtSectionBinding((ConstraintLayout) rootView, brandName, cancelIcon,
          productDetailLayout, productImage, productName, productRating, writeReviewText);
    }
    // The message follows lookup order: with productImage and product_name both absent, id still
    // holds R.id.productImage when the block is left, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
