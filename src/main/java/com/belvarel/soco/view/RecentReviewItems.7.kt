package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product

/**
 * ViewHolder for one feed row. It binds either a NewsFeedPojo (article, video or review) or a
 * ReviewModel. Every lateinit view and ctx must be assigned before a bind call, or access throws
 * UninitializedPropertyAccessException.
 */
class RecentReviewItems(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private lateinit var edit_delete_info_scan_ll: LinearLayout
    private lateinit var productDetailLayout: ConstraintLayout
    private lateinit var linearConcern: LinearLayout
    private lateinit var frameImageAvtar: FrameLayout
    private lateinit var trustedReview: AppCompatImageView
    private lateinit var tvExpertTag: TextView
    lateinit var review: EllipsizeTextView
        private set
    lateinit var ratingsViewLL: LinearLayout
        private set
    lateinit var linearSeeMore: LinearLayout
        private set
    private lateinit var imgAdd: AppCompatImageView
    private lateinit var frameMoreConcern: FrameLayout
    lateinit var txtTranslate: TextView
        private set
    lateinit var ratingReviewLayout: LinearLayout
        private set
    lateinit var productRating: ImageView
        private set
    private lateinit var ratingText: TextView
    private lateinit var shopNow: TextViewBrandon
    private  var product:Product?=null
    private lateinit var from: String
    private var pageSource: String?=null
    internal lateinit var ctx: Context
    lateinit var view: View
        private set
    private var ratingList: ArrayList<KeyValue>? = null
    private lateinit var imageUtils: ImageUtils

    private lateinit var bottom_view_1: View
    private lateinit var bottom_view: View


    private lateinit var linearReviewParent: ConstraintLayout
    private lateinit var imgShare: AppCompatImageView
    private lateinit var linearTimelineContent: LinearLayout
    private lateinit var iconVideo: AppCompatImageView
    private lateinit var imagePost: AppCompatImageView
    private lateinit var textPostDescTimeline: TextViewBrandon
    private lateinit var textPostTitleTimeline: TextViewBrandon
    private lateinit var linearCardContent: FrameLayout

    private fun setVideo(newsFeedPojo: NewsFeedPojo) {
        linearCardContent.setOnClickListener (goToNewsFeedDetail(newsFeedPojo))
        iconVideo.visibility = View.VISIBLE
        setReviewTime(Utils.timePost(newsFeedPojo.video?.postDate), false)
        // Non-null here, because setVideo is only reached when video.iD is positive.
        iconVideo.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
        imagePost.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
        // A failure while building or loading the thumbnail is swallowed, so the title and share
        // action still bind.
        try {
            val url = Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)
            url?.let {
                imageUtils.showImageDefault(ctx, imagePost, url)
            }

        } catch (e: Exception) {
        }

        textPostTitleTimeline.text = newsFeedPojo.video?.postTitle ?: null
        textPostDescTimeline.visibility = View.GONE
        // The share text is built from the feed item id, not the video id.
        var url = " Check this out: https://app.example/s/" + newsFeedPojo.id
        imgShare.setOnClickListener(goShare(url,newsFeedPojo))
    }

    /**
     * The timeline layout and the review layout are mutually exclusive. Exactly one is visible
     * after either helper runs.
     */
    private fun setViewArticleAndVideo() {
        linearReviewParent.visibility = View.GONE
        linearTimelineContent.visibility = View.VISIBLE
    }

    private fun setViewReview() {
        linearReviewParent.visibility = View.VISIBLE
        linearTimelineContent.visibility = View.GONE
    }

    private fun setVisibilityOfViews() {
        // Exact string match on the screen name. On the two product screens the edit/delete row
        // and product block are hidden, and the alternate bottom divider is used.
        if (from == "ProductDetailScreen" || from == "QuickViewScreen") {
            edit_delete_info_scan_ll.visibility = View.GONE
            productDetailLayout.visibility = View.GONE
            bottom_view.visibility = View.GONE
            bottom_view_1.visibility = View.VISIBLE
        } else {
            bottom_view.visibility = View.VISIBLE
            bottom_view_1.visibility = View.GONE
        }
    }

    /**
     * Only affects bottom_view, not bottom_view_1.
     */
    fun setBottomViewColorWhite(isWhite: Boolean) {
        if (isWhite) {
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.bg_status))
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setData(
        newsFeedPojo: NewsFeedPojo,
        bookMarkListener: BookmarkClickListener?,
        position: Int,
        helpfulClickListener: HelpfulClickListener?,
        isFromPager: Boolean,
        onReadMoreClick: () -> Unit
    ) {
        // The holder is reused across rows, so each bind starts with a fresh rating list.
        ratingList = ArrayList()
        imgAdd.visibility = View.VISIBLE
        shopNow.visibility = View.GONE
        setAvatarName(newsFeedPojo)
        setAvatar(newsFeedPojo)
        setReshared(newsFeedPojo)
        // A missing review or user counts as a non-expert.
        val isExpertreviewer = newsFeedPojo.review?.user?.is_expert_reviewer ?: false

        if (isExpertreviewer) {
            linearCardContent.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.expert_bg_color
                )
            )
            setCliValue("expert")

            // The expert tag is only set and shown when an expert role is present.
            newsFeedPojo.review?.user?.expert_role.let {

                it?.let {
                    tvExpertTag.setText(Utils.findByExpertLevel(it))
                    tvExpertTag.visibility = View.VISIBLE
                }
            }
            linearConcern.visibility = View.GONE
            frameMoreConcern.visibility = View.GONE
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
        } else {
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
            linearCardContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            setCliValue(newsFeedPojo.owner?.userLevel)
            tvExpertTag.visibility = View.GONE
            setConcern(newsFeedPojo)
        }
        // Branch order sets priority: an article wins over a video, and a video over a review. A
        // null video id counts as 0, so only a positive id shows the video layout.
        if (newsFeedPojo.article?.iD != null) {
            setViewArticleAndVideo()
            setArticle(newsFeedPojo)
        } else if ((newsFeedPojo.video?.iD ?: 0) > 0) {
            setViewArticleAndVideo()
            setVideo(newsFeedPojo)
        } else if (newsFeedPojo.review != null) {
            setViewReview()
            // The expert label takes precedence over the verified-purchase label. A null
            // isVerifiedPurchase hides the label, the same as false.
            if (newsFeedPojo.review?.user?.is_expert_reviewer == true) {
                // Vietnam has its own localized label drawables.
                if (BaseApplication.prefHelper.isCountryVN()) {
                    trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer_vn)
                } else {
                    trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer)
                }
                trustedReview.visibility = View.VISIBLE
            } else if (newsFeedPojo.review?.isVerifiedPurchase != null) {
                if (newsFeedPojo.review?.isVerifiedPurchase!!) {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer_vn)
                    } else {
                        trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer)
                    }
                    trustedReview.visibility = View.VISIBLE
                } else {
                    trustedReview.visibility = View.GONE
                }
            } else {
                trustedReview.visibility = View.GONE
            }
            // A missing creation time is passed as an empty string, not null.
            setReviewTime(
                Utils.timePost(
                    newsFeedPojo.review?.createdAt ?: "",
                    true
                ), true
            )
            setProductImage(newsFeedPojo)
            setManufactureName(newsFeedPojo)
            setProductName(newsFeedPojo)
            setShopNowButton(newsFeedPojo)
            productDetailLayoutClickAction(newsFeedPojo)
            // setVideo puts a click listener on this card. A recycled holder that now shows a
            // review must clear it, or taps would open the old feed item.
            linearCardContent.setOnClickListener (null)

            setCombination(
                newsFeedPojo.review?.product?.combinations,
                newsFeedPojo.review?.product?.combination
            )
            setRecommendRepurchaseUsage(
                newsFeedPojo.review?.duration_of_used,
                newsFeedPojo.review?.isRepurchase,
                newsFeedPojo.review?.isRecommended
            )
            setRating(calculateRating(newsFeedPojo), newsFeedPojo.review?.isArrowRating)
            setReviewData(newsFeedPojo, onReadMoreClick)
            setImageAdapter(newsFeedPojo, null)
            setTranslation(
                newsFeedPojo.review?.source,
                newsFeedPojo.review?.transalted,
                newsFeedPojo.review?.isTranslated
            )

        }
        // These steps run for articles, videos and reviews alike, after the type-specific setup.
        setHelpFullListener(helpfulClickListener, newsFeedPojo, position, isFromPager)
        setShareLayoutClickAction(newsFeedPojo)
        setEditDeleteAction(newsFeedPojo)
        setSellableNonSellable(newsFeedPojo)
        setReviewText(newsFeedPojo)
   // Prefer the product's average rating, falling back to its counter rating
   if (newsFeedPojo.review?.product?.review_stats?.average_rating != null && !newsFeedPojo.review?.product?.review_stats?.average_rating!!.isNaN()) {
        // Truncates rather than rounds: an average of 4.56 shows as "4.5", and 4.0 shows as "4.0".
        // If neither rating is usable, the previous text stays.
        this.ratingText.text = newsFeedPojo.review?.product?.review_stats?.average_rating.toString().substring(0,3)
    } else if (newsFeedPojo.review?.product?.counter_review_rating != null && !newsFeedPojo.review?.product?.counter_review_rating!!.isNaN()){
        this.ratingText.text = newsFeedPojo.review?.product?.counter_review_rating.toString().substring(0,3)
    }
}

    /**
     * Binds a standalone ReviewModel. The product block is always hidden here, and there is no
     * article or video branch.
     */
    @SuppressLint("RestrictedApi", "SetTextI18n")
    internal fun setDataReviewScan(
        reviewModelPojo: ReviewModel,
        onReadMoreClick: () -> Unit
    ) {
        ratingList = ArrayList()
        productDetailLayout.visibility = View.GONE
        setAvatarName(model = reviewModelPojo)

        if (reviewModelPojo.user?.is_expert_reviewer == true) {
            linearCardContent.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.expert_bg_color
                )
            )
            setCliValue("expert")

            reviewModelPojo.user?.expert_role.let {
                it?.let {
                    tvExpertTag.setText(Utils.findByExpertLevel(it))
                    tvExpertTag.visibility = View.VISIBLE
                }
            }
            linearConcern.visibility = View.GONE
            frameMoreConcern.visibility = View.GONE
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
        } else {
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
            linearCardContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            setCliValue(reviewModelPojo.owner?.user_level)
            tvExpertTag.visibility = View.GONE
            setConcern(model = reviewModelPojo)
        }

        setTrustedReview(reviewModelPojo)
        setReviewTime(
            Utils.timePost(
                reviewModelPojo.created_at ?: ""
            ), true
        )
        setAvatar(model = reviewModelPojo)
        setCombination(null, reviewModelPojo.product?.combination)
        setRecommendRepurchaseUsage(
            reviewModelPojo.duration_of_used,
            reviewModelPojo.is_repurchase,
            reviewModelPojo.is_recommended
        )
        setRating(calculateRating(reviewModelPojo), reviewModelPojo.isArrowRating())
        setHelpFullListener(reviewModelPojo)
        setReviewData(reviewModelPojo, onReadMoreClick)
        setImageAdapter(null, reviewModelPojo)
        setTranslation(
            reviewModelPojo.source ,
            reviewModelPojo.transalted,
            reviewModelPojo.isTranslated
        )
        setShareLayoutClickAction(reviewModelPojo)
        // This reads `from`, so `from` must be assigned before this bind runs.
        setVisibilityOfViews()
        setEditDeleteAction(reviewModelPojo)
    }

    /**
     * isFromPager defaults to false for callers outside a pager.
     */
    interface HelpfulClickListener {
        fun helpfulCLick(position: Int, id: String, isFromPager: Boolean = false)
    }

    interface BookmarkClickListener {
        fun bookmarkCLick(position: Int, id: String)
    }

    /**
     * A null argument is ignored, so the previously set page source is kept.
     */
    fun setPageSourceMethod(pageSource:String?){
        pageSource?.let {
            this.pageSource=pageSource
        }
    }

    fun setProductFromPDP(product: Product?) {
        this.product=product
    }
}
