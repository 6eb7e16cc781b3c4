/*
 * Wraps one inflated item_more_review view tree in an object whose final fields point at its child
 * views, so callers read them as typed fields instead of looking each one up. Both inflate
 * overloads end in bind. Bind finds every required child by id under the root and only then calls
 * the private constructor, so a returned binding never holds a null view. The instance keeps no
 * state beyond these references, which are set once and never changed. Callers must pass bind a
 * root that is a CardView containing each required id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Each instance describes exactly the view tree it was built from, so each inflated item
 * needs its own binding.
 */
public final class ItemMoreReviewBinding implements ViewBinding {
  /**
   * Top of the bound tree. getRoot returns it, and it is the same object stored in cardViewLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextViewBrandon avatarName;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomView1;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it and rootView are always
   * the same CardView.
   */
  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextViewBrandon editDate;

  @NonNull
  public final LinearLayout editDeleteInfoScanLl;

  @NonNull
  public final LinearLayout editScanLl;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final ImageView imgBeautyLevel;

  @NonNull
  public final AppCompatImageView imgCombination;

  @NonNull
  public final AppCompatImageView imgInformationScan;

  @NonNull
  public final AppCompatImageView imgLiked;

  @NonNull
  public final AppCompatImageView imgMoreConcern;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout layoutHelpfull;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout linearCombination;

  @NonNull
  public final LinearLayout linearConcern;

  @NonNull
  public final HorizontalScrollView linearConcernScroll;

  @NonNull
  public final LinearLayout linearSeeMoreRecent;

  @NonNull
  public final LinearLayout linearStar;

  @NonNull
  public final RecyclerView ratingGrid;

  @NonNull
  public final LinearLayout ratingView;

  @NonNull
  public final TextView recommendedText;

  @NonNull
  public final TextView recommendedTv;

  @NonNull
  public final TextView repurchaseText;

  @NonNull
  public final TextView repurchaseTv;

  @NonNull
  public final EllipsizeTextView review;

  @NonNull
  public final RecyclerView reviewerImageList;

  @NonNull
  public final TextViewBrandon textViewSeeMoreRecent;

  @NonNull
  public final AppCompatImageView threeDotsImg;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  @NonNull
  public final AppCompatImageView trustedReview;

  @NonNull
  public final TextView tvCombination;

  @NonNull
  public final TextView tvExpertTag;

  @NonNull
  public final TextView tvReviewTime;

  @NonNull
  public final TextViewBrandon txtHelpfull;

  @NonNull
  public final TextViewBrandon txtShare;

  @NonNull
  public final TextView txtTranslate;

  @NonNull
  public final TextView usagePeriodText;

  @NonNull
  public final TextView usagePeriodTv;

  @NonNull
  public final MaterialRatingBar userRatingBar;

  @NonNull
  public final TextViewBrandon userRatingText;

  /**
   * Only stores the views that bind has already checked and does no checks of its own, so all null
   * handling lives in bind.
   */
  private ItemMoreReviewBinding(@NonNull CardView rootView, @NonNull AppCompatImageView arrowImg,
      @NonNull AppCompatImageView avatar, @NonNull TextViewBrandon avatarName,
      @NonNull View bottomView, @NonNull View bottomView1, @NonNull CardView cardViewLayout,
      @NonNull View divider1, @NonNull TextViewBrandon editDate,
      @NonNull LinearLayout editDeleteInfoScanLl, @NonNull LinearLayout editScanLl,
      @NonNull FrameLayout frameImageAvtar, @NonNull ImageView imgBeautyLevel,
      @NonNull AppCompatImageView imgCombination, @NonNull AppCompatImageView imgInformationScan,
      @NonNull AppCompatImageView imgLiked, @NonNull AppCompatImageView imgMoreConcern,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayout layoutHelpfull,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout linearCombination, @NonNull LinearLayout linearConcern,
      @NonNull HorizontalScrollView linearConcernScroll,
      @NonNull LinearLayout linearSeeMoreRecent, @NonNull LinearLayout linearStar,
      @NonNull RecyclerView ratingGrid, @NonNull LinearLayout ratingView,
      @NonNull TextView recommendedText, @NonNull TextView recommendedTv,
      @NonNull TextView repurchaseText, @NonNull TextView repurchaseTv,
      @NonNull EllipsizeTextView review, @NonNull RecyclerView reviewerImageList,
      @NonNull TextViewBrandon textViewSeeMoreRecent, @NonNull AppCompatImageView threeDotsImg,
      @NonNull ToolTipLayout tooltipContainerEx, @NonNull AppCompatImageView trustedReview,
      @NonNull TextView tvCombination, @NonNull TextView tvExpertTag,
      @NonNull TextView tvReviewTime, @NonNull TextViewBrandon txtHelpfull,
      @NonNull TextViewBrandon txtShare, @NonNull TextView txtTranslate,
      @NonNull TextView usagePeriodText, @NonNull TextView usagePeriodTv,
      @NonNull MaterialRatingBar userRatingBar, @NonNull TextViewBrandon userRatingText) {
    // Each assignment copies one parameter into the field of the same name. Many parameters share
    // a type, such as the TextView and LinearLayout ones, so swapping two arguments in bind would
    // still compile and would bind the wrong views.
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.bottomView = bottomView;
    this.bottomView1 = bottomView1;
    this.cardViewLayout = cardViewLayout;
    this.divider1 = divider1;
    this.editDate = editDate;
    this.editDeleteInfoScanLl = editDeleteInfoScanLl;
    this.editScanLl = editScanLl;
    this.frameImageAvtar = frameImageAvtar;
    this.imgBeautyLevel = imgBeautyLevel;
    this.imgCombination = imgCombination;
    this.imgInformationScan = imgInformationScan;
    this.imgLiked = imgLiked;
    this.imgMoreConcern = imgMoreConcern;
    this.imgShare = imgShare;
    this.layoutHelpfull = layoutHelpfull;
    this.layoutShare = layoutShare;
    this.likeLayout = likeLayout;
    this.linearCombination = linearCombination;
    this.linearConcern = linearConcern;
    this.linearConcernScroll = linearConcernScroll;
    this.linearSeeMoreRecent = linearSeeMoreRecent;
    this.linearStar = linearStar;
    this.ratingGrid = ratingGrid;
    this.ratingView = ratingView;
    this.recommendedText = recommendedText;
    this.recommendedTv = recommendedTv;
    this.repurchaseText = repurchaseText;
    this.repurchaseTv = repurchaseTv;
    this.review = review;
    this.reviewerImageList = reviewerImageList;
    this.textViewSeeMoreRecent = textViewSeeMoreRecent;
    this.threeDotsImg = threeDotsImg;
    this.tooltipContainerEx = tooltipContainerEx;
    this.trustedReview = trustedReview;
    this.tvCombination = tvCombination;
    this.tvExpertTag = tvExpertTag;
    this.tvReviewTime = tvReviewTime;
    this.txtHelpfull = txtHelpfull;
    this.txtShare = txtShare;
    this.txtTranslate = txtTranslate;
    this.usagePeriodText = usagePeriodText;
    this.usagePeriodTv = usagePeriodTv;
    this.userRatingBar = userRatingBar;
    this.userRatingText = userRatingText;
  }

  /**
   * Satisfies ViewBinding with the narrower CardView return type, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from, and the view is left unattached.
   */
  @NonNull
  public static ItemMoreReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then
   * dereferenced to add the view. With attachToParent false, parent may be null.
   */
  @NonNull
  public static ItemMoreReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. The inflater then returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_more_review, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a child is missing, the exception is thrown after the view
      // has already joined the parent.
      parent.addView(root);
    }
    // Delegating to bind means both inflate overloads fail the same way as a direct bind call when
    // the layout lacks an id.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated and does no inflating itself. Each lookup result is
   * assigned to a typed local, so a view found under the right id but of another class fails with
   * ClassCastException. A root that is not a CardView fails the same way.
   */
  @NonNull
  public static ItemMoreReviewBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup and its id is reported.
    int id;
    // The block's last statement returns, so control can only leave it through a break. That break
    // skips the return and lands on the error code below.
    missingId: {
      // id is set before each lookup, not after, so at a break it still holds the id that failed.
      // Keep this order when adding a view.
      id = R.id.arrow_img;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarName;
      TextViewBrandon avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_1;
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step needs no id check and cannot break
      // out of the block. A root of another type throws ClassCastException here instead.
      CardView cardViewLayout = (CardView) rootView;

      // Lookups run in this fixed order, so when several ids are missing only the earliest is
      // reported. For example, with both avatar and editDate absent, the block breaks at avatar
      // and the message names avatar's id.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.editDate;
      TextViewBrandon editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_delete_info_scan_ll;
      LinearLayout editDeleteInfoScanLl = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteInfoScanLl == null) {
        break missingId;
      }

      id = R.id.edit_scan_ll;
      LinearLayout editScanLl = ViewBindings.findChildViewById(rootView, id);
      if (editScanLl == null) {
        break missingId;
      }

      id = R.id.frame_image_avtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.imgBeautyLevel;
      ImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyLevel == null) {
        break missingId;
      }

      id = R.id.imgCombination;
      AppCompatImageView imgCombination = ViewBindings.findChildViewById(rootView, id);
      if (imgCombination == null) {
        break missingId;
      }

      id = R.id.img_information_scan;
      AppCompatImageView imgInformationScan = ViewBindings.findChildViewById(rootView, id);
      if (imgInformationScan == null) {
        break missingId;
      }

      id = R.id.img_liked;
      AppCompatImageView imgLiked = ViewBindings.findChildViewById(rootView, id);
      if (imgLiked == null) {
        break missingId;
      }

      id = R.id.imgMoreConcern;
      AppCompatImageView imgMoreConcern = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreConcern == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_helpfull;
      LinearLayout layoutHelpfull = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpfull == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.linearCombination;
      LinearLayout linearCombination = ViewBindings.findChildViewById(rootView, id);
      if (linearCombination == null) {
        break missingId;
      }

      id = R.id.linearConcern;
      LinearLayout linearConcern = ViewBindings.findChildViewById(rootView, id);
      if (linearConcern == null) {
        break missingId;
      }

      id = R.id.linearConcernScroll;
      HorizontalScrollView linearConcernScroll = ViewBindings.findChildViewById(rootView, id);
      if (linearConcernScroll == null) {
        break missingId;
      }

      id = R.id.linear_see_more_recent;
      LinearLayout linearSeeMoreRecent = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeMoreRecent == null) {
        break missingId;
      }

      id = R.id.linearStar;
      LinearLayout linearStar = ViewBindings.findChildViewById(rootView, id);
      if (linearStar == null) {
        break missingId;
      }

      id = R.id.rating_grid;
      RecyclerView ratingGrid = ViewBindings.findChildViewById(rootView, id);
      if (ratingGrid == null) {
        break missingId;
      }

      id = R.id.ratingView;
      LinearLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.recommended_text;
      TextView recommendedText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedText == null) {
        break missingId;
      }

      id = R.id.recommended_tv;
      TextView recommendedTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTv == null) {
        break missingId;
      }

      id = R.id.repurchase_text;
      TextView repurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseText == null) {
        break missingId;
      }

      id = R.id.repurchase_tv;
      TextView repurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseTv == null) {
        break missingId;
      }

      id = R.id.review;
      EllipsizeTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.reviewerImageList;
      RecyclerView reviewerImageList = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImageList == null) {
        break missingId;
      }

      id = R.id.textViewSeeMoreRecent;
      TextViewBrandon textViewSeeMoreRecent = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeMoreRecent == null) {
        break missingId;
      }

      id = R.id.three_dots_img;
      AppCompatImageView threeDotsImg = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsImg == null) {
        break missingId;
      }

      // Checked like every other view here: a layout without this id fails the whole bind, not
      // just this field.
      id = R.id.tooltipContainerEx;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      id = R.id.trustedReview;
      AppCompatImageView trustedReview = ViewBindings.findChildViewById(rootView, id);
      if (trustedReview == null) {
        break missingId;
      }

      id = R.id.tvCombination;
      TextView tvCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvCombination == null) {
        break missingId;
      }

      id = R.id.tv_expert_tag;
      TextView tvExpertTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTag == null) {
        break missingId;
      }

      id = R.id.tvReviewTime;
      TextView tvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTime == null) {
        break missingId;
      }

      id = R.id.txt_helpfull;
      TextViewBrandon txtHelpfull = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpfull == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextViewBrandon txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      id = R.id.usage_period_text;
      TextView usagePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (usagePeriodText == null) {
        break missingId;
      }

      id = R.id.usage_period_tv;
      TextView usagePeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (usagePeriodTv == null) {
        break missingId;
      }

      id = R.id.user_rating_bar;
      MaterialRatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required id matched a non-null view.
      id = R.id.user_rating_text;
      TextViewBrandon userRatingText = ViewBindings.findChildViewById(rootView, id);
      if (userRatingText == null) {
        break missingId;
      }

      // rootView is cast again for the root slot and passed alongside cardViewLayout, so both
      // constructor slots receive the same CardView. The argument order must match the
      // constructor's parameter list exactly.
      return new ItemMoreReviewBinding((CardView) rootView, arrowImg, avatar, avatarName,
          bottomView, bottomView1, cardViewLayout, divider1, editDate, editDeleteInfoScanLl,
          editScanLl, frameImageAvtar, imgBeautyLevel, imgCombination, imgInformationScan, imgLiked,
          imgMoreConcern, imgShare, layoutHelpfull, layoutShare, likeLayout, linearCombination,
          linearConcern, linearConcernScroll, linearSeeMoreRecent, linearStar, ratingGrid,
          ratingView, recommendedText, recommendedTv, repurchaseText, repurchaseTv, review,
          reviewerImageList, textViewSeeMoreRecent, threeDotsImg, tooltipContainerEx, trustedReview,
          tvCombination, tvExpertTag, tvReviewTime, txtHelpfull, txtShare, txtTranslate,
          usagePeriodText, usagePeriodTv, userRatingBar, userRatingText);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so a missing
    // avatar gives a message ending in ":id/avatar". That name is easier to match against the
    // layout than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of a partly filled binding being returned, so callers never
    // need to check the result of bind or inflate for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
