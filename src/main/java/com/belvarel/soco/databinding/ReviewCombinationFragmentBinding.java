/*
 * Gives typed access to the review_combination_fragment layout under a ConstraintLayout root. The
 * views are five TextViewBrandon fields, two nested ConstraintLayouts, two image views and a
 * RecyclerView. inflate creates the view tree, and bind resolves the ten children by resource id
 * in a fixed order. If all are present it returns an immutable holder; if not, it throws
 * NullPointerException with the resource name of the first one missing. Every public field is
 * therefore non-null once construction has finished.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ReviewCombinationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon changeProductTxt;

  @NonNull
  public final ConstraintLayout constraintProductCard;

  /**
   * An AppCompatImageView, while imageProduct below is a plain ImageView; the two fields are
   * declared with different types and are found by different ids.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView imageProduct;

  /**
   * A child looked up by R.id.layout, not the root; getRoot returns the root ConstraintLayout
   * separately.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerCombination;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final TextViewBrandon textProductDesc;

  @NonNull
  public final TextViewBrandon textProductName;

  @NonNull
  public final TextViewBrandon textTrustedReview;

  private ReviewCombinationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon changeProductTxt,
      @NonNull ConstraintLayout constraintProductCard, @NonNull AppCompatImageView image,
      @NonNull ImageView imageProduct, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView recyclerCombination, @NonNull TextViewBrandon textHeading,
      @NonNull TextViewBrandon textProductDesc, @NonNull TextViewBrandon textProductName,
      @NonNull TextViewBrandon textTrustedReview) {
    this.rootView = rootView;
    this.changeProductTxt = changeProductTxt;
    this.constraintProductCard = constraintProductCard;
    this.image = image;
    this.imageProduct = imageProduct;
    this.layout = layout;
    this.recyclerCombination = recyclerCombination;
    this.textHeading = textHeading;
    this.textProductDesc = textProductDesc;
    this.textProductName = textProductName;
    this.textTrustedReview = textTrustedReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCombinationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. No LayoutParams are made from the root's
    // layout_ attributes until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCombinationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns this layout's root rather than parent.
    // parent, if present, just sets the LayoutParams type.
    View root = inflater.inflate(R.layout.review_combination_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCombinationFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the code after the block knows which lookup failed.
    int id;
    // The ten lookups run top to bottom, and any null exits this block at once. For example, if
    // recyclerCombination is missing, id is R.id.recyclerCombination at the break, and
    // text_heading and the later ids are not searched.
    missingId: {
      id = R.id.change_product_txt;
      TextViewBrandon changeProductTxt = ViewBindings.findChildViewById(rootView, id);
      if (changeProductTxt == null) {
        break missingId;
      }

      id = R.id.constraint_product_card;
      ConstraintLayout constraintProductCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintProductCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recyclerCombination;
      RecyclerView recyclerCombination = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCombination == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.textProductDesc;
      TextViewBrandon textProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (textProductDesc == null) {
        break missingId;
      }

      id = R.id.textProductName;
      TextViewBrandon textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textTrustedReview;
      TextViewBrandon textTrustedReview = ViewBindings.findChildViewById(rootView, id);
      if (textTrustedReview == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the inflated root to be a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ReviewCombinationFragmentBinding((ConstraintLayout) rootView, changeProductTxt,
          constraintProductCard, image, imageProduct, layout, recyclerCombination, textHeading,
          textProductDesc, textProductName, textTrustedReview);
    }
    // Only a break from the labeled block gets here. The id is turned into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
