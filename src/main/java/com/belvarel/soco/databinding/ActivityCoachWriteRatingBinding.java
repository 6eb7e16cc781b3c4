/*
 * Connects the nine views of the activity_coach_write_rating layout to typed public final fields.
 * The inflate overloads inflate that layout and pass its root to bind. bind checks each ID in turn
 * and only then builds the instance through the private constructor, so a missing view ends in an
 * exception rather than a null field. The binding holds view references only.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityCoachWriteRatingBinding implements ViewBinding {

  /**
   * Same object as the view passed to bind, which casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintProduct;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewBrandon ratingOk;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final TextViewBrandon textProd;

  @NonNull
  public final TextViewBrandon textProduct;

  @NonNull
  public final TextViewBrandon textProductSub;

  @NonNull
  public final TextViewBrandon textTrustedReview;

  /**
   * Private, because bind is the only caller and it passes only views it has confirmed are
   * non-null.
   */
  private ActivityCoachWriteRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintProduct, @NonNull LinearLayout dialogLayout,
      @NonNull ImageView image, @NonNull TextViewBrandon ratingOk,
      @NonNull TextViewBrandon textHeading, @NonNull TextViewBrandon textProd,
      @NonNull TextViewBrandon textProduct, @NonNull TextViewBrandon textProductSub,
      @NonNull TextViewBrandon textTrustedReview) {
    this.rootView = rootView;
    this.constraintProduct = constraintProduct;
    this.dialogLayout = dialogLayout;
    this.image = image;
    this.ratingOk = ratingOk;
    this.textHeading = textHeading;
    this.textProd = textProd;
    this.textProduct = textProduct;
    this.textProductSub = textProductSub;
    this.textTrustedReview = textTrustedReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's XML layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityCoachWriteRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachWriteRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams. Attaching is done below by hand, so the inflated
    // root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_coach_write_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout root that holds all nine IDs. The order of the nine lookups
   * below decides which ID a failure reports.
   */
  @NonNull
  public static ActivityCoachWriteRatingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.constraint_product;
      ConstraintLayout constraintProduct = ViewBindings.findChildViewById(rootView, id);
      if (constraintProduct == null) {
        break missingId;
      }

      // The resource ID is dialogLayout exactly as written here, so renaming it in the layout
      // breaks this reference at compile time.
      id = R.id.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Written fully qualified, but it resolves to the same R class as the import, so it behaves
      // like the other lookups.
      id = com.belvarel.soco.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rating_ok;
      TextViewBrandon ratingOk = ViewBindings.findChildViewById(rootView, id);
      if (ratingOk == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_prod;
      TextViewBrandon textProd = ViewBindings.findChildViewById(rootView, id);
      if (textProd == null) {
        break missingId;
      }

      id = R.id.text_product;
      TextViewBrandon textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      id = R.id.text_product_sub;
      TextViewBrandon textProductSub = ViewBindings.findChildViewById(rootView, id);
      if (textProductSub == null) {
        break missingId;
      }

      id = R.id.text_trusted_review;
      TextViewBrandon textTrustedReview = ViewBindings.findChildViewById(rootView, id);
      if (textTrustedReview == null) {
        break missingId;
      }

      // Only reached after all nine checks pass. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityCoachWriteRatingBinding((ConstraintLayout) rootView, constraintProduct,
          dialogLayout, image, ratingOk, textHeading, textProd, textProduct, textProductSub,
          textTrustedReview);
    }
    // id holds the first failed ID, and getResourceName gives its full name for the message. No
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
