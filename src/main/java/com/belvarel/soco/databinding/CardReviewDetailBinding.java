/*
 * Builds one holder object from the card_review_detail layout: typed references to its root, an
 * image, five rating frames, a rating bar and several text views. Both inflate overloads inflate
 * the layout and hand its root to bind, which can also be called on a view that was already
 * inflated. bind checks each required view in a fixed order and either builds the holder or
 * throws, naming the first ID it could not find. The holder has no other state; every field is
 * final and set once in the constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class CardReviewDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; linearReviewParent is the same object, not a separate child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgProductReview;

  @NonNull
  public final LinearLayout linearImgReview;

  /**
   * This and the next four frames are each looked up separately and are all required, so removing
   * any one of them from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout linearRating1;

  @NonNull
  public final FrameLayout linearRating2;

  @NonNull
  public final FrameLayout linearRating3;

  @NonNull
  public final FrameLayout linearRating4;

  @NonNull
  public final FrameLayout linearRating5;

  /**
   * Filled from the root itself rather than by ID, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout linearReviewParent;

  @NonNull
  public final MaterialRatingBar ratingBarContent;

  /**
   * Declared as a plain TextView, unlike the other text fields, so the layout may use any TextView
   * subclass for it.
   */
  @NonNull
  public final TextView repurchaseValue;

  @NonNull
  public final TextViewBrandon textCategoryReview;

  @NonNull
  public final TextViewBrandon textDescReview;

  @NonNull
  public final TextViewBrandon textRatingReview;

  @NonNull
  public final TextViewBrandon textReview;

  @NonNull
  public final TextViewBrandon textTitleReview;

  /**
   * Only bind calls this, after every lookup has produced a view.
   */
  private CardReviewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgProductReview, @NonNull LinearLayout linearImgReview,
      @NonNull FrameLayout linearRating1, @NonNull FrameLayout linearRating2,
      @NonNull FrameLayout linearRating3, @NonNull FrameLayout linearRating4,
      @NonNull FrameLayout linearRating5, @NonNull LinearLayout linearReviewParent,
      @NonNull MaterialRatingBar ratingBarContent, @NonNull TextView repurchaseValue,
      @NonNull TextViewBrandon textCategoryReview, @NonNull TextViewBrandon textDescReview,
      @NonNull TextViewBrandon textRatingReview, @NonNull TextViewBrandon textReview,
      @NonNull TextViewBrandon textTitleReview) {
    this.rootView = rootView;
    this.imgProductReview = imgProductReview;
    this.linearImgReview = linearImgReview;
    this.linearRating1 = linearRating1;
    this.linearRating2 = linearRating2;
    this.linearRating3 = linearRating3;
    this.linearRating4 = linearRating4;
    this.linearRating5 = linearRating5;
    this.linearReviewParent = linearReviewParent;
    this.ratingBarContent = ratingBarContent;
    this.repurchaseValue = repurchaseValue;
    this.textCategoryReview = textCategoryReview;
    this.textDescReview = textDescReview;
    this.textRatingReview = textRatingReview;
    this.textReview = textReview;
    this.textTitleReview = textTitleReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's LayoutParams; attaching is left to the
    // check below so that the returned binding wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.card_review_detail, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReviewDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so on break it names exactly the view that failed.
    // For example, if text_desc_review is the first one absent, id equals R.id.text_desc_review
    // and the later text views are never searched.
    missingId: {
      id = R.id.img_product_review;
      AppCompatImageView imgProductReview = ViewBindings.findChildViewById(rootView, id);
      if (imgProductReview == null) {
        break missingId;
      }

      id = R.id.linear_img_review;
      LinearLayout linearImgReview = ViewBindings.findChildViewById(rootView, id);
      if (linearImgReview == null) {
        break missingId;
      }

      id = R.id.linear_rating_1;
      FrameLayout linearRating1 = ViewBindings.findChildViewById(rootView, id);
      if (linearRating1 == null) {
        break missingId;
      }

      id = R.id.linear_rating_2;
      FrameLayout linearRating2 = ViewBindings.findChildViewById(rootView, id);
      if (linearRating2 == null) {
        break missingId;
      }

      id = R.id.linear_rating_3;
      FrameLayout linearRating3 = ViewBindings.findChildViewById(rootView, id);
      if (linearRating3 == null) {
        break missingId;
      }

      id = R.id.linear_rating_4;
      FrameLayout linearRating4 = ViewBindings.findChildViewById(rootView, id);
      if (linearRating4 == null) {
        break missingId;
      }

      id = R.id.linear_rating_5;
      FrameLayout linearRating5 = ViewBindings.findChildViewById(rootView, id);
      if (linearRating5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout;
      // no ID is checked for this field, so it can never be the one reported as missing.
      LinearLayout linearReviewParent = (LinearLayout) rootView;

      id = R.id.ratingBar_content;
      // The rating bar from the materialratingbar library is found like any other view; a view
      // with this ID but another class fails the cast with ClassCastException.
      MaterialRatingBar ratingBarContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContent == null) {
        break missingId;
      }

      id = R.id.repurchaseValue;
      TextView repurchaseValue = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseValue == null) {
        break missingId;
      }

      id = R.id.text_category_review;
      TextViewBrandon textCategoryReview = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryReview == null) {
        break missingId;
      }

      id = R.id.text_desc_review;
      TextViewBrandon textDescReview = ViewBindings.findChildViewById(rootView, id);
      if (textDescReview == null) {
        break missingId;
      }

      id = R.id.text_rating_review;
      TextViewBrandon textRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (textRatingReview == null) {
        break missingId;
      }

      id = R.id.text_review;
      TextViewBrandon textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_title_review;
      TextViewBrandon textTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (textTitleReview == null) {
        break missingId;
      }

      // Only reachable after fifteen successful lookups and the root cast.
      return new CardReviewDetailBinding((LinearLayout) rootView, imgProductReview,
          linearImgReview, linearRating1, linearRating2, linearRating3, linearRating4,
          linearRating5, linearReviewParent, ratingBarContent, repurchaseValue, textCategoryReview,
          textDescReview, textRatingReview, textReview, textTitleReview);
    }
    // The readable resource name makes the error message point to the layout entry that is missing
    // or renamed, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
