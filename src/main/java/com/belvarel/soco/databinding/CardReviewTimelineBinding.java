package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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

public final class CardReviewTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dropDown;

  @NonNull
  public final HorizontalScrollView horizontalImgReview;

  @NonNull
  public final ImageView imgProductReview;

  /**
   * The five review image slots are separate fields bound to img_review_1 through img_review_5.
   * There is no array of them, so code that fills or clears the slots must address each field in
   * turn.
   */
  @NonNull
  public final AppCompatImageView imgReview1;

  @NonNull
  public final AppCompatImageView imgReview2;

  @NonNull
  public final AppCompatImageView imgReview3;

  @NonNull
  public final AppCompatImageView imgReview4;

  @NonNull
  public final AppCompatImageView imgReview5;

  @NonNull
  public final LinearLayout linearImgReview;

  @NonNull
  public final LinearLayout linearProductTop;

  /**
   * This is not a child view. bind assigns the root itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearReviewParent;

  @NonNull
  public final LinearLayout linearSeeMore;

  @NonNull
  public final MaterialRatingBar ratingBarReview;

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

  @NonNull
  public final TextViewBrandon textViewSeeMore;

  /**
   * This field is typed as a plain TextView, unlike the other texts, which are TextViewBrandon.
   * findChildViewById returns its generic type unchecked, so a view of the wrong class in the
   * layout fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView txtTranslate;

  private CardReviewTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dropDown,
      @NonNull HorizontalScrollView horizontalImgReview, @NonNull ImageView imgProductReview,
      @NonNull AppCompatImageView imgReview1, @NonNull AppCompatImageView imgReview2,
      @NonNull AppCompatImageView imgReview3, @NonNull AppCompatImageView imgReview4,
      @NonNull AppCompatImageView imgReview5, @NonNull LinearLayout linearImgReview,
      @NonNull LinearLayout linearProductTop, @NonNull LinearLayout linearReviewParent,
      @NonNull LinearLayout linearSeeMore, @NonNull MaterialRatingBar ratingBarReview,
      @NonNull TextViewBrandon textCategoryReview, @NonNull TextViewBrandon textDescReview,
      @NonNull TextViewBrandon textRatingReview, @NonNull TextViewBrandon textReview,
      @NonNull TextViewBrandon textTitleReview, @NonNull TextViewBrandon textViewSeeMore,
      @NonNull TextView txtTranslate) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.horizontalImgReview = horizontalImgReview;
    this.imgProductReview = imgProductReview;
    this.imgReview1 = imgReview1;
    this.imgReview2 = imgReview2;
    this.imgReview3 = imgReview3;
    this.imgReview4 = imgReview4;
    this.imgReview5 = imgReview5;
    this.linearImgReview = linearImgReview;
    this.linearProductTop = linearProductTop;
    this.linearReviewParent = linearReviewParent;
    this.linearSeeMore = linearSeeMore;
    this.ratingBarReview = ratingBarReview;
    this.textCategoryReview = textCategoryReview;
    this.textDescReview = textDescReview;
    this.textRatingReview = textRatingReview;
    this.textReview = textReview;
    this.textTitleReview = textTitleReview;
    this.textViewSeeMore = textViewSeeMore;
    this.txtTranslate = txtTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReviewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReviewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the explicit addView. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.card_review_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReviewTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // Only the first absent one in this sequence is named, and no lookup after it runs.
      id = R.id.dropDown;
      AppCompatImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.horizontal_img_review;
      HorizontalScrollView horizontalImgReview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImgReview == null) {
        break missingId;
      }

      id = R.id.img_product_review;
      ImageView imgProductReview = ViewBindings.findChildViewById(rootView, id);
      if (imgProductReview == null) {
        break missingId;
      }

      id = R.id.img_review_1;
      AppCompatImageView imgReview1 = ViewBindings.findChildViewById(rootView, id);
      if (imgReview1 == null) {
        break missingId;
      }

      id = R.id.img_review_2;
      AppCompatImageView imgReview2 = ViewBindings.findChildViewById(rootView, id);
      if (imgReview2 == null) {
        break missingId;
      }

      id = R.id.img_review_3;
      AppCompatImageView imgReview3 = ViewBindings.findChildViewById(rootView, id);
      if (imgReview3 == null) {
        break missingId;
      }

      id = R.id.img_review_4;
      AppCompatImageView imgReview4 = ViewBindings.findChildViewById(rootView, id);
      if (imgReview4 == null) {
        break missingId;
      }

      id = R.id.img_review_5;
      AppCompatImageView imgReview5 = ViewBindings.findChildViewById(rootView, id);
      if (imgReview5 == null) {
        break missingId;
      }

      id = R.id.linear_img_review;
      LinearLayout linearImgReview = ViewBindings.findChildViewById(rootView, id);
      if (linearImgReview == null) {
        break missingId;
      }

      id = R.id.linear_product_top;
      LinearLayout linearProductTop = ViewBindings.findChildViewById(rootView, id);
      if (linearProductTop == null) {
        break missingId;
      }

      // The root is taken as linearReviewParent with no lookup and without setting id. A root that
      // is not a LinearLayout throws ClassCastException at this cast, after the first nine lookups
      // succeeded, rather than the missing-view exception.
      LinearLayout linearReviewParent = (LinearLayout) rootView;

      id = R.id.linear_see_more;
      LinearLayout linearSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeMore == null) {
        break missingId;
      }

      id = R.id.rating_bar_review;
      MaterialRatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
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

      // This id is written as an integer literal instead of an R reference. It is searched for,
      // and if absent passed to getResourceName, exactly as the named ids are.
      id = 2131366835;
      TextViewBrandon textRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (textRatingReview == null) {
        break missingId;
      }

      // This number gets the same handling as the literal above: it is used only for the lookup
      // and, on failure, for the exception message.
      id = 2131366845;
      TextViewBrandon textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_title_review;
      TextViewBrandon textTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (textTitleReview == null) {
        break missingId;
      }

      id = R.id.textViewSeeMore;
      TextViewBrandon textViewSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeMore == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups returned a view. The root goes in
      // twice, once as rootView and once as linearReviewParent.
      return new CardReviewTimelineBinding((LinearLayout) rootView, dropDown,
          horizontalImgReview, imgProductReview, imgReview1, imgReview2, imgReview3, imgReview4,
          imgReview5, linearImgReview, linearProductTop, linearReviewParent, linearSeeMore,
          ratingBarReview, textCategoryReview, textDescReview, textRatingReview, textReview,
          textTitleReview, textViewSeeMore, txtTranslate);
    }
    // For example, with txtTranslate absent and every other view present, the block exits at the
    // last check. id then equals R.id.txtTranslate, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
