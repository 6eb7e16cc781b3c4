package com.belvarel.soco.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.view.tooltip.ToolTipLayout
import java.util.ArrayList
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Holder for one review row. Besides the review card it also holds the timeline and re-share
 * views, and every view is looked up once here so binding never searches the tree again.
 */
class RecentReviewItems(private val view: View, private val from: String, private val tooltipContainerEx: ToolTipLayout, private val inflattedLL: LinearLayout?) : RecyclerView.ViewHolder(view) {
    private var pageSource = ""

    /**
     * Resources come from the item view's context, so dimensions follow that view's configuration.
     */
    private val ctx: Context = view.context
    private var ratingList = ArrayList<KeyValue>()
    private val imageUtils = ImageUtils()
    private var screenName = ""
    /**
     * Resolved on first use. getDimension returns pixels scaled for the display density, and it
     * falls back to 0f when resources are null, so size math yields 0 instead of throwing.
     */
    private val dp by lazy { ctx.resources?.getDimension(R.dimen.size_1dp) ?: 0f }

    /**
     * Every lookup is typed non-null, so the inflated layout must contain each of these ids. A
     * missing id fails when the holder is built, not later at bind time.
     */
    private val avatar: AppCompatImageView = view.findViewById(R.id.avatar)
    private val avatarName: TextView = view.findViewById(R.id.avatarName)
    private val tvReviewTime: TextView = view.findViewById(R.id.tvReviewTime)
    private val tvReviewTimeNewsFeed: TextView = view.findViewById(R.id.tvReviewTimeNewsFeed)
    private val imgBeautyLevel: ImageView = view.findViewById(R.id.imgBeautyLevel)
    private val linearConcern: LinearLayout = view.findViewById(R.id.linearConcern)
    private val trustedReview: AppCompatImageView = view.findViewById(R.id.trustedReview)
    private val tvExpertTag: TextView = view.findViewById(R.id.tv_expert_tag)
    private val productImage: ImageView = view.findViewById(R.id.productImage)
    private val manufactureName: TextView = view.findViewById(R.id.manufactureName)
    private val productName: TextView = view.findViewById(R.id.productName)
    private val userRatingBar: MaterialRatingBar = view.findViewById(R.id.user_rating_bar)
    private val userRatingText: TextView = view.findViewById(R.id.userRatingText)
    private val tvCombination:TextView = view.findViewById(R.id.tvCombination)
    private val review: EllipsizeTextView = view.findViewById(R.id.review)
    private val shopNow: TextViewBrandon = view.findViewById(R.id.shopNow)
    /**
     * The field name differs from its id here (linearStar), as with shadeImageView below.
     */
    private val ratingsViewLL: LinearLayout = view.findViewById(R.id.linearStar)
    private val ratingGrid: RecyclerView = view.findViewById(R.id.ratingGrid)
    private val ratingView: LinearLayout = view.findViewById(R.id.ratingView)
    private val linearSeeMore: LinearLayout = view.findViewById(R.id.linear_see_more_recent)
    private val textViewSeeMore: TextView = view.findViewById(R.id.textViewSeeMoreRecent)
    private val imgAdd: AppCompatImageView = view.findViewById(R.id.imgAdd)
    private val frameMoreConcern: FrameLayout = view.findViewById(R.id.frameMoreConcern)
    private val txtTranslate: TextView = view.findViewById(R.id.txtTranslate)
    private val arrow_img: AppCompatImageView = view.findViewById(R.id.arrow_img)
    private val three_dots_img: AppCompatImageView = view.findViewById(R.id.three_dots_img)
    /**
     * This is the only view exposed outside the holder, so callers can wire it directly.
     */
    val helpfulLayout: LinearLayout = view.findViewById(R.id.layout_helpfull)
    private val ratingReviewLayout: LinearLayout = view.findViewById(R.id.ratingReviewLayout)
    private val productRating: ImageView = view.findViewById(R.id.productRating)
    private val ratingText: TextView = view.findViewById(R.id.ratingText)
    private val reviewText: TextView = view.findViewById(R.id.reviewText)
    private val txtHelpful: TextView = view.findViewById(R.id.txt_helpfull)
    private val editDate: TextView = view.findViewById(R.id.editDate)
    private val imgLike: AppCompatImageView = view.findViewById(R.id.img_liked)
    private val edit_delete_info_scan_ll: LinearLayout = view.findViewById(R.id.edit_delete_info_scan_ll)
    private val img_information_scan: AppCompatImageView = view.findViewById(R.id.img_information_scan)
    private val reviewerImageList: RecyclerView = view.findViewById(R.id.reviewerImageList)
    private val productDetailLayout: ConstraintLayout = view.findViewById(R.id.productDetailLayout)
    private val bottom_view: View = view.findViewById(R.id.bottom_view)
    private val bottom_view_1: View = view.findViewById(R.id.bottom_view_1)

    private val shadeImageView: AppCompatImageView = view.findViewById(R.id.imgCombination)
    /**
     * Only hides the views. Nothing in this class makes them visible again, so the GONE state
     * carries over when the holder is reused.
     */
    fun setVisibilityOfBottomViews() {
        bottom_view.visibility = View.GONE
        bottom_view_1.visibility = View.GONE
    }

    private val linearCombination: LinearLayout = view.findViewById(R.id.linearCombination)


    private val imgShare: AppCompatImageView = view.findViewById(R.id.img_share)
    private val shareLayout:LinearLayout = view.findViewById(R.id.layout_share)

    private val recommendedTV: TextView = view.findViewById(R.id.recommended_tv)
    private val repurchaseTV: TextView = view.findViewById(R.id.repurchase_tv)
    private val usesPeriodTV: TextView = view.findViewById(R.id.usage_period_tv)
    private val recommendedText: TextView = view.findViewById(R.id.recommended_text)
    private val repurchaseText: TextView = view.findViewById(R.id.repurchase_text)
    private val usesPeriodText: TextView = view.findViewById(R.id.usage_period_text)
    private val linearReviewParent: ConstraintLayout = view.findViewById(R.id.card_review_timeline)

    //timeline view variables
    private val linearTimelineContent: LinearLayout = view.findViewById(R.id.item_timeline_content)
    private val iconVideo: AppCompatImageView = view.findViewById(R.id.icon_video)
    private val imagePost: AppCompatImageView = view.findViewById(R.id.image_post)
    private val textPostDescTimeline: TextViewBrandon = view.findViewById(R.id.text_post_desc_timeline)
    private val textPostTitleTimeline: TextViewBrandon = view.findViewById(R.id.text_post_title_timeline)

    //re-share view variables
    private val linearCardContent: FrameLayout = view.findViewById(R.id.linear_card_content)
    private val containerReshare: ConstraintLayout = view.findViewById(R.id.container_timeline_reshare)
    private val imgAvatarReshare: AppCompatImageView = view.findViewById(R.id.img_avatar_timeline_reshare)
    private val txtFullNameReshare: TextView = view.findViewById(R.id.txt_full_name_timeline_reshare)
    private val txtTimeReshare: TextView = view.findViewById(R.id.txt_time_timeline_reshare)
    private val frameImageAvtar: FrameLayout = view.findViewById(R.id.frame_image_avtar)

    /**
     * This must stay below imagePost's declaration, because Kotlin runs property initializers and
     * init blocks top to bottom. It also assumes imagePost already has layout params. Width is
     * multiplied before dividing, so a 1080 px screen gives 1080*9/16 = 607 px with the .5
     * dropped. The height is set once per holder, not on each bind.
     */
    init {
        // post image keeps a 16:9 ratio to the screen width
        imagePost.layoutParams.height = Utils.getDeviceScreenWidth(ctx).times(9) / 16
    }

}
