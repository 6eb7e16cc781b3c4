package com.belvarel.soco.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.barcode.adapter.RatingGridAdapter
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * View holder for a review card: product and brand labels, rating, review text,
 * usage answers, review images, the helpful vote and the reshare banner.
 */
class RecentReviewItems(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ctx: Context
    private val imageUtils: ImageUtils
    private val view: View = itemView
    private val from = ""
    private val productImage: ImageView
    private val manufactureName: TextView
    private val productName: TextView
    private val userRatingBar: MaterialRatingBar
    private val userRatingText: TextView
    private val review: EllipsizeTextView
    private val ratingGrid: RecyclerView
    private val ratingView: LinearLayout
    private val textViewSeeMore: TextView
    private val arrow_img: AppCompatImageView
    private var ratingList: ArrayList<KeyValue> = ArrayList()
    val helpfulLayout: LinearLayout
    private val txtHelpful: TextView
    private val imgLike: AppCompatImageView
    private val reviewerImageList: RecyclerView
    private val recommendedTV: TextView
    private val repurchaseTV: TextView
    private val usesPeriodTV: TextView
    private val recommendedText: TextView
    private val repurchaseText: TextView
    private val usesPeriodText: TextView

    private val containerReshare: ConstraintLayout
    private val imgAvatarReshare: AppCompatImageView
    private val txtFullNameReshare: TextView
    private val txtTimeReshare: TextView

    /**
     * Callback for a helpful tap; it receives the adapter position and the feed item id, and is
     * only invoked once the user is online and logged in.
     */
    interface HelpfulClickListener {

        fun helpfulCLick(position: Int, id: String, isFromPager: Boolean = false)
    }

    init {
        ctx = view.context
        imageUtils = ImageUtils()
        manufactureName = view.findViewById(R.id.brand_name)
        productImage = view.findViewById(R.id.product_image)
        productName = view.findViewById(R.id.product_name)
        userRatingBar = view.findViewById(R.id.ratingBar_user)
        userRatingText = view.findViewById(R.id.user_rated_text)
        review = view.findViewById(R.id.review)
        textViewSeeMore = view.findViewById(R.id.textViewSeeMore)
        arrow_img = view.findViewById(R.id.imgViewAllRatings)
        ratingView = view.findViewById(R.id.rating_grid)
        ratingGrid = view.findViewById(R.id.rating_grid_recycler_layout)
        helpfulLayout = view.findViewById(R.id.helpful_layout)
        txtHelpful = view.findViewById(R.id.txt_helpful)
        imgLike = view.findViewById(R.id.img_like)
        reviewerImageList = view.findViewById(R.id.reviewer_images)
        recommendedTV = view.findViewById(R.id.recommended_txt)
        repurchaseTV = view.findViewById(R.id.repurchase_txt)
        usesPeriodTV = view.findViewById(R.id.usage_tv)
        recommendedText = view.findViewById(R.id.recommended_text)
        repurchaseText = view.findViewById(R.id.repurchase_text)
        usesPeriodText = view.findViewById(R.id.usage_text)
        containerReshare = view.findViewById(R.id.container_reshare)
        imgAvatarReshare = view.findViewById(R.id.img_avatar_reshare)
        txtFullNameReshare = view.findViewById(R.id.txt_full_name_reshare)
        txtTimeReshare = view.findViewById(R.id.txt_time_reshare)

    }

    /**
     * Shows the helpful count and liked state for a feed item and wires the tap to the callback.
     */
    private fun setHelpFullListener(
        helpfulClickListener: HelpfulClickListener?, newsFeedPojo: NewsFeedPojo?, position: Int
        ,isFromPager: Boolean = false
    ) {
        // A missing, zero or negative like count is shown as 0.
        var countLike = newsFeedPojo?.likeCount
        if (countLike != null && countLike > 0) {
        } else countLike = 0

        val textfString: String = ctx.getString(R.string.helpful_count, countLike.toString())

        txtHelpful.text = textfString
        if (newsFeedPojo?.hasLiked == true) {
            imgLike.setImageResource(R.drawable.ic_thumb_fill_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorRosePink))
        } else {
            imgLike.setImageResource(R.drawable.ic_thumb_up_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
        }
        // Checks run in order (connectivity, then login, then a non-null item id); if any fails,
        // the listener is never called.
        helpfulLayout.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {

                if (BaseApplication.getPrefHelper()
                        .isLoggedIn()
                ) {
                    newsFeedPojo?.id?.let { it1 ->
                        helpfulClickListener?.helpfulCLick(position, it1, isFromPager)
                    }
                } else {

                    BaseApplication.getPrefHelper().handleUserNotLoggedIn(
                        ctx, true, "review_helpful"
                    )
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }


    }

    /**
     * Sends the helpful request directly for a review model, prompting login first when the user
     * is logged out.
     */
    private fun onHelpfulReviewClick(reviewModelPojo: ReviewModel, view: View) {
        if (NetworkUtils.isNetworkConnected(ctx)) {

            if (!BaseApplication.getPrefHelper()
                    .isLoggedIn()
            ) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(
                    ctx, true, "review_helpful"
                )
                return
            }
            // Without a newsfeed id, nothing is sent and the layout stays clickable.
            if (reviewModelPojo.newsfeed_id != null) {
                // Clicks are turned off before the request is sent; the response handler receives
                // this holder.
                helpfulLayout.isClickable = false
                BaseApplication.doServerCall(
                    setHelpFullListenerRequest(reviewModelPojo),
                    setHelpFullListenerResponse(this, reviewModelPojo)
                )
            }

        } else {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }


    private fun setImageAdapter(newsFeedPojo: NewsFeedPojo?, reviewModelPojo: ReviewModel?) {
        // The list is hidden only when both sources have no images; one non-empty source is enough
        // to show it.
        if (newsFeedPojo?.review?.reviewImages.isNullOrEmpty() && reviewModelPojo?.images.isNullOrEmpty()) {
            reviewerImageList.visibility = View.GONE
            return
        }
        reviewerImageList.visibility = View.VISIBLE
        var reviewAdapter: ReviewScanImageAdapter
        reviewerImageList.layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        reviewerImageList.isNestedScrollingEnabled = false
        if (newsFeedPojo != null) {
            reviewAdapter = ReviewScanImageAdapter(
                ctx,
                newsFeedPojo.review?.reviewImages!!,
                newsFeedPojo.review?.name,
                newsFeedPojo.review?.createdAt,
                newsFeedPojo.owner?.image ?: "",
                newsFeedPojo.owner?.userLevel,
                3,
                isExpertReviewer = newsFeedPojo.review?.user?.is_expert_reviewer ?: false,
                expertRole = newsFeedPojo.review?.user?.expert_role ?: ""
            )
            reviewerImageList.adapter = reviewAdapter
        }
        // When both sources are given, this adapter replaces the feed adapter set above, so the
        // review model's images win.
        if (reviewModelPojo != null) {
            reviewAdapter = ReviewScanImageAdapter(
                ctx,
                reviewModelPojo.images!!,
                reviewModelPojo.owner?.name,
                reviewModelPojo.created_at!!,
                reviewModelPojo.owner?.image ?: "",
                reviewModelPojo.owner?.user_level!!,
                3,
                isExpertReviewer = reviewModelPojo.user?.is_expert_reviewer ?: false,
                expertRole = reviewModelPojo.user?.expert_role ?: ""
            )
            reviewerImageList.adapter = reviewAdapter
        }
    }


    private fun setManufactureName(newsFeedPojo: NewsFeedPojo?) {
        val tempName = newsFeedPojo?.review?.product?.brand?.name ?: ""
        manufactureName.text = tempName
    }

    /**
     * Only the first product image is loaded; with no images the view is not updated.
     */
    private fun setProductImage(newsFeedPojo: NewsFeedPojo?) {
        if (newsFeedPojo != null && newsFeedPojo.review?.product?.images != null
            && newsFeedPojo.review?.product?.images!!.isNotEmpty()
        ) {
            val productStrImage = newsFeedPojo.review?.product?.images?.get(0)?.url ?: ""
            imageUtils.showImageWithCache(ctx, productImage, productStrImage)
        }
    }

    private fun setProductName(newsFeedPojo: NewsFeedPojo?) {
        val productStrName = newsFeedPojo?.review?.product?.name ?: ""
        productName.text = productStrName
    }

    private fun setRating(rating: Float, isArrowRating: Boolean?) {
        val rating1: Float = rating
        userRatingBar.rating = rating1
        userRatingText.text = rating1.toString()
        // Only an explicit false collapses the rating grid; null and true both expand it with the
        // up arrow.
        if (isArrowRating == false) {
            arrow_img.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_arrow_down_rvw
                )
            )
            ratingView.visibility = View.GONE
        } else {
            arrow_img.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_arrow_up_rvw
                )
            )
            ratingView.visibility = View.VISIBLE
        }
    }

    private fun setRecommendRepurchaseUsage(
        duration_of_used: String?,
        isRepurchase: String?,
        isRecommended: String?
    ) {
        // Each label and its value are shown or hidden together, so no label appears without a
        // value.
        if (!duration_of_used.isNullOrEmpty()) {
            usesPeriodText.visibility = View.VISIBLE
            usesPeriodTV.visibility = View.VISIBLE
            usesPeriodText.text = duration_of_used
        } else {
            usesPeriodText.visibility = View.GONE
            usesPeriodTV.visibility = View.GONE
        }
        if (!isRepurchase.isNullOrEmpty()) {
            repurchaseTV.visibility = View.VISIBLE
            repurchaseText.visibility = View.VISIBLE
            // Known answers "no", "yes" and "maybe" are localized; any other non-empty value is
            // shown as received. Matching is case-sensitive.
            repurchaseText.text = when (isRepurchase) {
                "no" -> ctx.getString(R.string.no)
                "yes" -> ctx.getString(R.string.yes)
                "maybe" -> ctx.getString(R.string.maybe)
                else -> isRepurchase
            }
        } else {
            repurchaseTV.visibility = View.GONE
            repurchaseText.visibility = View.GONE
        }
        if (!isRecommended.isNullOrEmpty()) {
            recommendedTV.visibility = View.VISIBLE
            recommendedText.visibility = View.VISIBLE
            recommendedText.text = when (isRecommended) {
                "no" -> ctx.getString(R.string.no)
                "yes" -> ctx.getString(R.string.yes)
                "maybe" -> ctx.getString(R.string.maybe)
                else -> isRecommended
            }

        } else {
            recommendedTV.visibility = View.GONE
            recommendedText.visibility = View.GONE
        }
        // A new layout manager and adapter are attached on every call, replacing any previous
        // ones.
        val layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        ratingGrid.layoutManager = layoutManager
        ratingGrid.adapter = RatingGridAdapter(ratingList, from)

    }

    private fun setReshared(newsFeedPojo: NewsFeedPojo? = null) {

        val verb = newsFeedPojo?.verb
        // The banner appears only when the verb's text contains "reshare" (case-sensitive
        // substring); otherwise it is hidden.
        if (newsFeedPojo == null
            || verb == null
            || !verb.toString().contains("reshare")
        ) {
            containerReshare.visibility = View.GONE
            return
        }
        containerReshare.visibility = View.VISIBLE
        ImageUtils.showImageRoundWithProfileAvatar(
            ctx,
            imgAvatarReshare,
            newsFeedPojo.actor?.image ?: ""
        )
        txtFullNameReshare.text = newsFeedPojo.actor?.fullName
        txtTimeReshare.text = Utils.timePost(newsFeedPojo.createdAt)

    }

    /**
     * Sets the review text, its collapsed or full line limit and the read-more handling.
     */
    private fun setReviewData(reviewModelPojo: ReviewModel, onReadMoreClick: () -> Unit) {
        // The ellipsized spannable is set first; when details are present, the plain text assigned
        // below replaces it.
        review.setEllipsizeText(
            ellipsizeSpannable(
                reviewModelPojo.source,
                reviewModelPojo.isTranslated,
                reviewReadMore(reviewModelPojo, onReadMoreClick)
            ),
            0
        )

        // Needed so clickable spans in the text, such as the read-more link, respond to taps.
        review.movementMethod = LinkMovementMethod.getInstance()

        if (!reviewModelPojo.details.isNullOrEmpty()) {
            // The translated text is shown only when isTranslated is set; otherwise the original
            // details are used.
            if (reviewModelPojo.isTranslated) {
                review.text = reviewModelPojo.transalted
            } else {
                review.text = reviewModelPojo.details
            }
            // Full text lifts the line limit and hides "See more"; the collapsed branch caps the
            // text at 4 lines and leaves the visibility of "See more" unchanged.
            if (reviewModelPojo.isFullText) {
                textViewSeeMore.visibility = View.GONE
                review.maxLines = Int.MAX_VALUE
                reviewModelPojo.isFullText = true
            } else {
                review.maxLines = 4
                reviewModelPojo.isFullText = false
            }
            // setPadding takes pixels, so the bottom gap is 16 px regardless of screen density.
            review.setPadding(0, 0, 0, 16)
        }
    }

}
