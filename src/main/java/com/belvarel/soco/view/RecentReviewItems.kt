package com.belvarel.soco.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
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
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * ViewHolder for a review row. from defaults to an empty string.
 */
class RecentReviewItems(private val view: View, private val from: String = "",
                        private val tooltipContainerEx: ToolTipLayout,
                        private val inflattedLL: LinearLayout) : RecyclerView.ViewHolder(view) {

    /**
     * The density is read on first use from the view's resources.
     */
    private val dp by lazy { view.context.resources.displayMetrics.density }
    /**
     * Holds label and value pairs as strings, appended by calculateRating in a fixed order.
     */
    private var ratingList=ArrayList<KeyValue>()
    private val imageUtils = ImageUtils()
    private var tooTipContent: ToolTipContent?=null

    private  var product: Product? =null

    private var screenName:String?=null

    private var filterPostSend:String?=""

    private var pageSource:String?=""

    /**
     * Strings are resolved through the application context, not the view's context.
     */
    val ctx: Context=BaseApplication.instance!!.applicationContext

    private val avatar=view.findViewById<AppCompatImageView>(R.id.imgAvtar)
    private val avatarName=view.findViewById<TextView>(R.id.avatarName)
    private val tvReviewTime=view.findViewById<TextView>(R.id.tvReviewTime)
    private val tvReviewTimeNewsFeed=view.findViewById<TextView>(R.id.tvReviewTimeNewsFeed)
    private val imgBeautyLevel=view.findViewById<ImageView>(R.id.imgBeautyLevel)
    private val linearConcern=view.findViewById<LinearLayout>(R.id.linearConcern)
    private val trustedReview=view.findViewById<AppCompatImageView>(R.id.trustedReview)
    private val tvExpertTag=view.findViewById<TextView>(R.id.tvExpertTag)
    private val productImage=view.findViewById<ImageView>(R.id.productImage)
    private val manufactureName=view.findViewById<TextView>(R.id.manufactureName)
    private val productName=view.findViewById<TextView>(R.id.productName)
    private val userRatingBar=view.findViewById<MaterialRatingBar>(R.id.userRatingBar)
    private val userRatingText=view.findViewById<TextView>(R.id.userRatingText)
    private val tvCombination=view.findViewById<TextView>(R.id.tvCombination)
    private val review=view.findViewById<EllipsizeTextView>(R.id.review)
    private val shopNow=view.findViewById<TextViewBrandon>(R.id.shopNow)
    private val ratingsViewLL=view.findViewById<LinearLayout>(R.id.layoutRateItem)
    private val ratingGrid=view.findViewById<RecyclerView>(R.id.ratingGrid)
    private val ratingView=view.findViewById<LinearLayout>(R.id.ratingView)
    private val linearSeeMore=view.findViewById<LinearLayout>(R.id.linearSeeMore)
    private val textViewSeeMore=view.findViewById<TextView>(R.id.textViewSeeMore)
    private val imgAdd=view.findViewById<AppCompatImageView>(R.id.imgAdd)
    private val frameMoreConcern=view.findViewById<FrameLayout>(R.id.frameMoreConcern)
    private val txtTranslate=view.findViewById<TextView>(R.id.txtTranslate)
    private val arrow_img=view.findViewById<AppCompatImageView>(R.id.arrow_img)
    private val three_dots_img=view.findViewById<AppCompatImageView>(R.id.three_dots_img)
    val helpfulLayout=view.findViewById<LinearLayout>(R.id.helpfulLayout)
    private val ratingReviewLayout=view.findViewById<LinearLayout>(R.id.layoutRateItem)
    private val productRating=view.findViewById<ImageView>(R.id.productRating)
    private val ratingText=view.findViewById<TextView>(R.id.ratingText)
    private val reviewText=view.findViewById<TextView>(R.id.reviewText)
    private val txtHelpful=view.findViewById<TextView>(R.id.txtHelpful)
    private val editDate=view.findViewById<TextView>(R.id.tvEditTime)
    private val imgLike=view.findViewById<AppCompatImageView>(R.id.imgLike)
    private val edit_delete_info_scan_ll=view.findViewById<LinearLayout>(R.id.edit_delete_info_scan_ll)
    private val img_information_scan=view.findViewById<AppCompatImageView>(R.id.img_information_scan)
    private val reviewerImageList=view.findViewById<RecyclerView>(R.id.reviewerImageList)
    private val productDetailLayout=view.findViewById<ConstraintLayout>(R.id.productDetailLayout)
    private val bottom_view=view.findViewById<View>(R.id.bottom_view)
    private val bottom_view_1=view.findViewById<View>(R.id.bottom_view_1)
    private val shadeImageView=view.findViewById<AppCompatImageView>(R.id.shadeImageView)
    private val linearCombination=view.findViewById<LinearLayout>(R.id.linearCombination)
    private val imgShare=view.findViewById<AppCompatImageView>(R.id.imgShare)
    private val shareLayout=view.findViewById<LinearLayout>(R.id.shareLayout)
    private val recommendedTV=view.findViewById<TextView>(R.id.recommendedTV)
    private val repurchaseTV=view.findViewById<TextView>(R.id.repurchaseTV)
    private val usesPeriodTV=view.findViewById<TextView>(R.id.usesPeriodTV)
    private val recommendedText=view.findViewById<TextView>(R.id.recommendedText)
    private val repurchaseText=view.findViewById<TextView>(R.id.repurchaseText)
    private val usesPeriodText=view.findViewById<TextView>(R.id.usesPeriodText)
    private val linearReviewParent=view.findViewById<ConstraintLayout>(R.id.linearReviewParent)

    private val linearTimelineContent = view.findViewById<LinearLayout>(R.id.linearTimelineContent)

    private val iconVideo = view.findViewById<AppCompatImageView>(R.id.iconVideo)
    private val imagePost = view.findViewById<AppCompatImageView>(R.id.imagePost)

    private val textPostDescTimeline = view.findViewById<TextViewBrandon>(R.id.textPostDescTimeline)

    private val textPostTitleTimeline = view.findViewById<TextViewBrandon>(R.id.textPostTitleTimeline)
    private val linearCardContent = view.findViewById<FrameLayout>(R.id.linearCardContent)

    private val containerReshare = view.findViewById<ConstraintLayout>(R.id.containerReshare)
    private val imgAvatarReshare = view.findViewById<AppCompatImageView>(R.id.imgAvatarReshare)
    private val txtFullNameReshare = view.findViewById<TextView>(R.id.txtFullNameReshare)
    private val txtTimeReshare = view.findViewById<TextView>(R.id.txtTimeReshare)
    private val frameImageAvtar = view.findViewById<FrameLayout>(R.id.frameImageAvtar)

    // Averages the positive star ratings of the review and collects each of them into ratingList.
    private fun calculateRating(data: NewsFeedPojo): Float {
        // The sum stays an Int and is divided once, as a float, at the end, so the mean keeps its
        // fraction.
        var sum=0
        var size=0

        val durability = data.review?.starDurability
        // A null or zero star counts as not rated. It is neither listed nor allowed to drag the
        // average down.
        if (durability != null && durability > 0) {
            // The order of these blocks sets the order of the entries in ratingList. Some labels
            // are fixed text and others come from string resources.
            ratingList.add(KeyValue("Durability",durability.toString()))
            sum += durability
            size++

        }
        val effectiveness = data.review?.starEffectiveness
        if (effectiveness != null && effectiveness > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.effectiveness), effectiveness.toString()))
            sum += effectiveness
            size++
        }
        val efficiency = data.review?.starEficiency
        if (efficiency != null && efficiency > 0) {
            ratingList.add(KeyValue("Eficiency", efficiency.toString()))
            sum += efficiency
            size++
        }
        val longWear = data.review?.starLongWear
        if (longWear != null && longWear > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.long_wear), longWear.toString()))
            sum += longWear
            size++
        }
        val packaging = data.review?.starPackaging
        if (packaging != null && packaging > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.packaging), packaging.toString()))
            sum += packaging
            size++
        }
        val pigmentation = data.review?.starPigmentation
        if (pigmentation != null && pigmentation > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.pigmentation), pigmentation.toString()))
            sum += pigmentation
            size++
        }
        val scent = data.review?.starScent
        if (scent != null && scent > 0) {
            ratingList.add(KeyValue("Scent", scent.toString()))
            sum += scent
            size++
        }
        val texture = data.review?.starTexture
        if (texture != null && texture > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.texture), texture.toString()))
            sum += texture
            size++
        }
        val valueForMoney = data.review?.starValueForMoney
        if (valueForMoney != null && valueForMoney > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.value_money), valueForMoney.toString()))
            sum += valueForMoney
            size++
        }
        // When no rating is above zero the average is 0 rather than the NaN of 0/0. With
        // durability 4, scent 5 and texture 3, the sum is 12 over 3 ratings, so 4.0 goes to
        // parseRating.
        return if (size == 0) 0F else parseRating(sum.toFloat() / size)
    }

    // Builds the clickable "read more" suffix; in Vietnam it depends on the source language and translation state.
    private fun ellipsizeSpannable(sourceValue: String? = null, isTranslated: Boolean?, clicked: () -> Unit): SpannableString {
        val isVNCountry = BaseApplication.prefHelper.isCountryVN()
        var readMoreText = ""
        // The localized suffix is only used in Vietnam when the source value does not contain
        // "vn". The check is a case-sensitive substring match. A null source falls through to the
        // default text.
        readMoreText = if(isVNCountry && sourceValue != null && !sourceValue.contains("vn")) {
            // A null isTranslated is treated like false and picks the English variant.
            if (isTranslated == true)
                ctx.getString(R.string.read_more_vn)
            else
                ctx.getString(R.string.read_more_en)
        }
        else ""
        val spannable =
            SpannableString(if (readMoreText.isEmpty()) ctx.getString(R.string.read_more_1) else readMoreText)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Runs on every tap of the suffix.
                clicked()
            }
        }, 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
