/*
 * Holds typed references to the views of the recent_review_items layout, so callers reach each
 * widget through a field instead of doing their own id lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated view straight to bind. bind looks up each required id in a fixed order, stops at the
 * first one it cannot find and throws a NullPointerException naming that id, so an instance is
 * only built once every looked-up view has been found. The included item_timeline_content view is
 * wrapped in its own ItemTimelineContentBinding, and the root FrameLayout is exposed both through
 * getRoot and through the linearCardContent field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements ViewBinding so code written against that interface can call getRoot on it. The
 * constructor is private, so the static bind method, reached directly or through inflate, is the
 * only way to obtain an instance. Every field is final, so the references set by bind never change
 * afterwards.
 */
public final class RecentReviewItemsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is the very same object stored in
   * linearCardContent, and it is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextViewBrandon avatarName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; bind checks that
   * a view with this id exists but not its class.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomView1;

  @NonNull
  public final ConstraintLayout cardReview;

  @NonNull
  public final ConstraintLayout cardReviewTimeline;

  @NonNull
  public final ConstraintLayout containerTimelineReshare;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextViewBrandon editDate;

  @NonNull
  public final LinearLayout editDeleteInfoScanLl;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final FrameLayout frameMoreConcern;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgAvatarTimelineReshare;

  @NonNull
  public final AppCompatImageView imgBeautyLevel;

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

  /**
   * Not a view but a child binding built from the item_timeline_content view, so that layout's own
   * widgets are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ItemTimelineContentBinding itemTimelineContent;

  @NonNull
  public final LinearLayout layoutHelpfull;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout likeLayout;

  /**
   * Refers to the root view itself rather than to a child found by id, so any property set through
   * this field changes the same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout linearCardContent;

  @NonNull
  public final LinearLayout linearCombination;

  @NonNull
  public final LinearLayout linearConcern;

  /**
   * HorizontalScrollView is a FrameLayout subclass that accepts only one direct child, so further
   * content has to go inside that child rather than being added to this view.
   */
  @NonNull
  public final HorizontalScrollView linearConcernScroll;

  @NonNull
  public final LinearLayout linearSeeMoreRecent;

  @NonNull
  public final LinearLayout linearStar;

  @NonNull
  public final RelativeLayout linearStarLay;

  @NonNull
  public final TextViewBrandon manufactureName;

  @NonNull
  public final TextViewBrandon noOfReviews;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatImageView productRating;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; the binding only
   * hands over the reference.
   */
  @NonNull
  public final RecyclerView ratingGrid;

  @NonNull
  public final LinearLayout ratingReviewLayout;

  @NonNull
  public final TextViewBrandon ratingText;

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

  /**
   * Typed as the library's EllipsizeTextView rather than a plain TextView, so the layout must keep
   * that class (or a subclass) under this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView review;

  @NonNull
  public final TextViewBrandon reviewText;

  @NonNull
  public final RecyclerView reviewerImageList;

  @NonNull
  public final TextViewBrandon shopNow;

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
  public final TextView tvReviewTimeNewsFeed;

  @NonNull
  public final TextViewBrandon txtFullNameTimelineReshare;

  @NonNull
  public final TextViewBrandon txtHelpfull;

  @NonNull
  public final TextViewBrandon txtMessageTimelineReshare;

  @NonNull
  public final TextViewBrandon txtShare;

  @NonNull
  public final TextView txtTimeTimelineReshare;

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
   * Only stores each argument in the matching field; it performs no checks of its own and relies
   * on bind to pass views that were actually found, in exactly the parameter order.
   */
  private RecentReviewItemsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatImageView avatar,
      @NonNull TextViewBrandon avatarName, @NonNull View bottomView, @NonNull View bottomView1,
      @NonNull ConstraintLayout cardReview, @NonNull ConstraintLayout cardReviewTimeline,
      @NonNull ConstraintLayout containerTimelineReshare, @NonNull View divider1,
      @NonNull TextViewBrandon editDate, @NonNull LinearLayout editDeleteInfoScanLl,
      @NonNull FrameLayout frameImageAvtar, @NonNull FrameLayout frameMoreConcern,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgAvatarTimelineReshare,
      @NonNull AppCompatImageView imgBeautyLevel, @NonNull AppCompatImageView imgCombination,
      @NonNull AppCompatImageView imgInformationScan, @NonNull AppCompatImageView imgLiked,
      @NonNull AppCompatImageView imgMoreConcern, @NonNull AppCompatImageView imgShare,
      @NonNull ItemTimelineContentBinding itemTimelineContent,
      @NonNull LinearLayout layoutHelpfull, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout likeLayout, @NonNull FrameLayout linearCardContent,
      @NonNull LinearLayout linearCombination, @NonNull LinearLayout linearConcern,
      @NonNull HorizontalScrollView linearConcernScroll,
      @NonNull LinearLayout linearSeeMoreRecent, @NonNull LinearLayout linearStar,
      @NonNull RelativeLayout linearStarLay, @NonNull TextViewBrandon manufactureName,
      @NonNull TextViewBrandon noOfReviews, @NonNull ConstraintLayout productDetailLayout,
      @NonNull AppCompatImageView productImage, @NonNull TextView productName,
      @NonNull AppCompatImageView productRating, @NonNull RecyclerView ratingGrid,
      @NonNull LinearLayout ratingReviewLayout, @NonNull TextViewBrandon ratingText,
      @NonNull LinearLayout ratingView, @NonNull TextView recommendedText,
      @NonNull TextView recommendedTv, @NonNull TextView repurchaseText,
      @NonNull TextView repurchaseTv, @NonNull EllipsizeTextView review,
      @NonNull TextViewBrandon reviewText, @NonNull RecyclerView reviewerImageList,
      @NonNull TextViewBrandon shopNow, @NonNull TextViewBrandon textViewSeeMoreRecent,
      @NonNull AppCompatImageView threeDotsImg, @NonNull ToolTipLayout tooltipContainerEx,
      @NonNull AppCompatImageView trustedReview, @NonNull TextView tvCombination,
      @NonNull TextView tvExpertTag, @NonNull TextView tvReviewTime,
      @NonNull TextView tvReviewTimeNewsFeed, @NonNull TextViewBrandon txtFullNameTimelineReshare,
      @NonNull TextViewBrandon txtHelpfull, @NonNull TextViewBrandon txtMessageTimelineReshare,
      @NonNull TextViewBrandon txtShare, @NonNull TextView txtTimeTimelineReshare,
      @NonNull TextView txtTranslate, @NonNull TextView usagePeriodText,
      @NonNull TextView usagePeriodTv, @NonNull MaterialRatingBar userRatingBar,
      @NonNull TextViewBrandon userRatingText) {
    // Adding a view means adding a field, a parameter, an assignment here and an argument in bind
    // at the same position. Many neighbouring parameters share a type, such as the image views, so
    // a swapped pair would still compile and silently point two fields at each other's views.
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.bottomView = bottomView;
    this.bottomView1 = bottomView1;
    this.cardReview = cardReview;
    this.cardReviewTimeline = cardReviewTimeline;
    this.containerTimelineReshare = containerTimelineReshare;
    this.divider1 = divider1;
    this.editDate = editDate;
    this.editDeleteInfoScanLl = editDeleteInfoScanLl;
    this.frameImageAvtar = frameImageAvtar;
    this.frameMoreConcern = frameMoreConcern;
    this.imgAdd = imgAdd;
    this.imgAvatarTimelineReshare = imgAvatarTimelineReshare;
    this.imgBeautyLevel = imgBeautyLevel;
    this.imgCombination = imgCombination;
    this.imgInformationScan = imgInformationScan;
    this.imgLiked = imgLiked;
    this.imgMoreConcern = imgMoreConcern;
    this.imgShare = imgShare;
    // Stores the nested binding object, not the raw included view that bind located for it.
    this.itemTimelineContent = itemTimelineContent;
    this.layoutHelpfull = layoutHelpfull;
    this.layoutShare = layoutShare;
    this.likeLayout = likeLayout;
    this.linearCardContent = linearCardContent;
    this.linearCombination = linearCombination;
    this.linearConcern = linearConcern;
    this.linearConcernScroll = linearConcernScroll;
    this.linearSeeMoreRecent = linearSeeMoreRecent;
    this.linearStar = linearStar;
    this.linearStarLay = linearStarLay;
    this.manufactureName = manufactureName;
    this.noOfReviews = noOfReviews;
    this.productDetailLayout = productDetailLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.productRating = productRating;
    this.ratingGrid = ratingGrid;
    this.ratingReviewLayout = ratingReviewLayout;
    this.ratingText = ratingText;
    this.ratingView = ratingView;
    this.recommendedText = recommendedText;
    this.recommendedTv = recommendedTv;
    this.repurchaseText = repurchaseText;
    this.repurchaseTv = repurchaseTv;
    this.review = review;
    this.reviewText = reviewText;
    this.reviewerImageList = reviewerImageList;
    this.shopNow = shopNow;
    this.textViewSeeMoreRecent = textViewSeeMoreRecent;
    this.threeDotsImg = threeDotsImg;
    this.tooltipContainerEx = tooltipContainerEx;
    this.trustedReview = trustedReview;
    this.tvCombination = tvCombination;
    this.tvExpertTag = tvExpertTag;
    this.tvReviewTime = tvReviewTime;
    this.tvReviewTimeNewsFeed = tvReviewTimeNewsFeed;
    this.txtFullNameTimelineReshare = txtFullNameTimelineReshare;
    this.txtHelpfull = txtHelpfull;
    this.txtMessageTimelineReshare = txtMessageTimelineReshare;
    this.txtShare = txtShare;
    this.txtTimeTimelineReshare = txtTimeTimelineReshare;
    this.txtTranslate = txtTranslate;
    this.usagePeriodText = usagePeriodText;
    this.usagePeriodTv = usagePeriodTv;
    this.userRatingBar = userRatingBar;
    this.userRatingText = userRatingText;
  }

  /**
   * Returns the FrameLayout stored by bind; the return type narrows ViewBinding's View, so callers
   * get the FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's own layout_ attributes
   * have no parent to be resolved against and are dropped. Use the three-argument form when the
   * view is going into a known container.
   */
  @NonNull
  public static RecentReviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentReviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is given
    // only so that the root gets layout parameters generated for that parent type. Attaching is
    // done by hand below, so the value kept here is the inflated root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.recent_review_items, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly; a null parent ends in a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required view is missing, the exception is
    // raised after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view. It must be a FrameLayout whose tree holds every id looked
   * up below; otherwise the method throws instead of returning a partly filled binding.
   */
  @NonNull
  public static RecentReviewItemsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The labeled block is used as a single failure exit. Any failed lookup breaks out of it to
    // the throw after the block, while the success path returns from inside, so control reaches
    // the throw only through a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both arrow_img
      // and avatar are absent, only arrow_img appears in the exception, and avatar is never looked
      // up.
      id = R.id.arrow_img;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view that has this id but a different class throws ClassCastException here
      // rather than taking the missing-view path.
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
      // Declared as plain View, so any widget class under this id is accepted; only its presence
      // matters.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_1;
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.card_review;
      ConstraintLayout cardReview = ViewBindings.findChildViewById(rootView, id);
      if (cardReview == null) {
        break missingId;
      }

      id = R.id.card_review_timeline;
      ConstraintLayout cardReviewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (cardReviewTimeline == null) {
        break missingId;
      }

      id = R.id.container_timeline_reshare;
      ConstraintLayout containerTimelineReshare = ViewBindings.findChildViewById(rootView, id);
      if (containerTimelineReshare == null) {
        break missingId;
      }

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

      id = R.id.frameImageAvtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.frameMoreConcern;
      FrameLayout frameMoreConcern = ViewBindings.findChildViewById(rootView, id);
      if (frameMoreConcern == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_avatar_timeline_reshare;
      AppCompatImageView imgAvatarTimelineReshare = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTimelineReshare == null) {
        break missingId;
      }

      id = R.id.img_beauty_level;
      AppCompatImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.item_timeline_content;
      // Looked up as a plain View because it is only handed to ItemTimelineContentBinding.bind
      // below and never stored itself.
      View itemTimelineContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineContent == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, and its result, not the raw view, is
      // what goes into the constructor. Nothing here catches exceptions, so any error thrown
      // inside that call leaves this method unchanged.
      ItemTimelineContentBinding binditemTimelineContent = ItemTimelineContentBinding.bind(itemTimelineContent);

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

      // The card content is the root view itself.
      FrameLayout linearCardContent = (FrameLayout) rootView;

      // This lookup comes after the root cast above. A root that is not a FrameLayout therefore
      // fails with a ClassCastException there once the earlier lookups have passed, before any
      // later id is checked. That failure does not go through the id variable, so no resource name
      // is reported for it.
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

      id = R.id.linearStarLay;
      RelativeLayout linearStarLay = ViewBindings.findChildViewById(rootView, id);
      if (linearStarLay == null) {
        break missingId;
      }

      id = R.id.manufacture_name;
      TextViewBrandon manufactureName = ViewBindings.findChildViewById(rootView, id);
      if (manufactureName == null) {
        break missingId;
      }

      id = R.id.noOfReviews;
      TextViewBrandon noOfReviews = ViewBindings.findChildViewById(rootView, id);
      if (noOfReviews == null) {
        break missingId;
      }

      id = R.id.productDetailLayout;
      ConstraintLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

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
      AppCompatImageView productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      // Same lookup pattern as the rest: the id is assigned first, so a miss leaves this id for
      // the error message below.
      id = R.id.ratingGrid;
      RecyclerView ratingGrid = ViewBindings.findChildViewById(rootView, id);
      if (ratingGrid == null) {
        break missingId;
      }

      id = R.id.ratingReviewLayout;
      LinearLayout ratingReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextViewBrandon ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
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

      // The view found under this id must be an EllipsizeTextView or a subclass; a plain TextView
      // with this id would pass the null check but fail at this typed assignment.
      id = R.id.review;
      EllipsizeTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextViewBrandon reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.reviewerImageList;
      RecyclerView reviewerImageList = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImageList == null) {
        break missingId;
      }

      id = R.id.shopNow;
      TextViewBrandon shopNow = ViewBindings.findChildViewById(rootView, id);
      if (shopNow == null) {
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

      id = R.id.tooltip_container_ex;
      // ToolTipLayout is an app class, so the view under this id must be declared with that class
      // in the layout for the typed assignment to succeed.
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

      id = R.id.tvReviewTimeNewsFeed;
      TextView tvReviewTimeNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTimeNewsFeed == null) {
        break missingId;
      }

      id = R.id.txt_full_name_timeline_reshare;
      TextViewBrandon txtFullNameTimelineReshare = ViewBindings.findChildViewById(rootView, id);
      if (txtFullNameTimelineReshare == null) {
        break missingId;
      }

      id = R.id.txt_helpfull;
      TextViewBrandon txtHelpfull = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpfull == null) {
        break missingId;
      }

      id = R.id.txt_message_timeline_reshare;
      TextViewBrandon txtMessageTimelineReshare = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTimelineReshare == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextViewBrandon txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_time_timeline_reshare;
      TextView txtTimeTimelineReshare = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTimelineReshare == null) {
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
      // MaterialRatingBar comes from the me.zhanghai library; a platform RatingBar under this id
      // would fail the typed assignment.
      MaterialRatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means every id in the
      // sequence was found.
      id = R.id.userRatingText;
      TextViewBrandon userRatingText = ViewBindings.findChildViewById(rootView, id);
      if (userRatingText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. linearCardContent
      // and the cast rootView are the same object, and the nested binding is passed where its raw
      // included view would otherwise sit.
      return new RecentReviewItemsBinding((FrameLayout) rootView, arrowImg, avatar, avatarName,
          bottomView, bottomView1, cardReview, cardReviewTimeline, containerTimelineReshare,
          divider1, editDate, editDeleteInfoScanLl, frameImageAvtar, frameMoreConcern, imgAdd,
          imgAvatarTimelineReshare, imgBeautyLevel, imgCombination, imgInformationScan, imgLiked,
          imgMoreConcern, imgShare, binditemTimelineContent, layoutHelpfull, layoutShare,
          likeLayout, linearCardContent, linearCombination, linearConcern, linearConcernScroll,
          linearSeeMoreRecent, linearStar, linearStarLay, manufactureName, noOfReviews,
          productDetailLayout, productImage, productName, productRating, ratingGrid,
          ratingReviewLayout, ratingText, ratingView, recommendedText, recommendedTv,
          repurchaseText, repurchaseTv, review, reviewText, reviewerImageList, shopNow,
          textViewSeeMoreRecent, threeDotsImg, tooltipContainerEx, trustedReview, tvCombination,
          tvExpertTag, tvReviewTime, tvReviewTimeNewsFeed, txtFullNameTimelineReshare, txtHelpfull,
          txtMessageTimelineReshare, txtShare, txtTimeTimelineReshare, txtTranslate, usagePeriodText,
          usagePeriodTv, userRatingBar, userRatingText);
    }
    // Reached only through a break, when id still holds the value assigned just before the failed
    // lookup. getResourceName turns that integer into the package:type/entry form, so the message
    // names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate are not forced to
    // handle it, and nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
