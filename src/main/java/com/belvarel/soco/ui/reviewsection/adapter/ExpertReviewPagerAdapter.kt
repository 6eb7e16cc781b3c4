/*
 * Pages expert reviews in a ViewPager, building one RecentReviewItems view per page from a shared
 * list. Tapping a page's ratings row flips that review's isArrowRating flag and redraws every
 * page, because getItemPosition reports POSITION_NONE. The read-more action opens a bottom sheet
 * whose star figure is the mean of the review's nonzero star fields, rounded to one decimal.
 * addData replaces the list contents in place. setPrimaryItem asks a WrapContentHeightViewPager to
 * remeasure whenever the visible page changes.
 */
package com.belvarel.soco.ui.reviewsection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.common.WrapContentHeightViewPager
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.ui.readmore.ReadMoreBottomSheet
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.tooltip.ToolTipLayout

import java.util.ArrayList
import kotlin.math.pow
import kotlin.math.roundToLong

class ExpertReviewPagerAdapter(
    val ctx: Context,
    private var expertReviewList: ArrayList<NewsFeedPojo>,
    var from: String = "",
    private var bookmarked: RecentReviewItems.BookmarkClickListener?,
    private var helpfulClickListener: RecentReviewItems.HelpfulClickListener?,
    val tooltipContainerEx: ToolTipLayout,
    inflatedLL: LinearLayout? = null
): PagerAdapter() {
    /**
     * Starts at -1 so the first page that becomes primary always triggers a measure.
     */
    var currentPosition = -1
    /**
     * The same layout instance is handed to every page's RecentReviewItems.
     */
    private var shareLayout: LinearLayout? = inflatedLL

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
       val recentReviewItems = RecentReviewItems(
            LayoutInflater.from(container.context)
                .inflate(R.layout.recent_review_items, container, false), from, tooltipContainerEx, shareLayout
        )
        // The read-more lambda reads expertReviewList[position] when tapped, not when the page is
        // built, so it uses whatever the list holds at that index then.
        recentReviewItems.setData(expertReviewList[position], bookmarked, position, helpfulClickListener, true, onReadMoreClick = {        showReadMorePopup(ctx, expertReviewList[position])})
        recentReviewItems.ratingsViewLL.setOnClickListener {
            // Needs a non-null review with a set flag, or the !! throws. notifyDataSetChanged then
            // rebuilds every page so the new state shows.
            expertReviewList[position].review?.isArrowRating = !expertReviewList[position].review?.isArrowRating!!
            notifyDataSetChanged()
        }
        recentReviewItems.setVisibilityOfBottomViews()
        container.addView(recentReviewItems.itemView)
        return recentReviewItems.itemView
    }

    /**
     * Averages only star fields that are set and above zero, so unrated aspects don't pull the
     * mean down. For example, durability 4, scent 5 and the rest null or 0 gives 9 / 2 = 4.5. With
     * no rated field it returns 0.
     */
    private fun calculateRating(reviewModelPojo: ReviewPojo): Float {
        // Calculate sum of stars
        var starCount = 0
        var sum = 0
        if(reviewModelPojo.starDurability != null && reviewModelPojo.starDurability!! > 0){
            starCount++
            sum += reviewModelPojo.starDurability!!
        }
        if(reviewModelPojo.starEffectiveness != null && reviewModelPojo.starEffectiveness!! > 0){
            starCount++
            sum += reviewModelPojo.starEffectiveness!!
        }
        if(reviewModelPojo.starEficiency != null && reviewModelPojo.starEficiency!! > 0){
            starCount++
            sum += reviewModelPojo.starEficiency!!
        }
        if(reviewModelPojo.starLongWear != null && reviewModelPojo.starLongWear!! > 0){
            starCount++
            sum += reviewModelPojo.starLongWear!!
        }
        if(reviewModelPojo.starPackaging != null && reviewModelPojo.starPackaging!! > 0){
            starCount++
            sum += reviewModelPojo.starPackaging!!
        }
        if(reviewModelPojo.starPigmentation != null && reviewModelPojo.starPigmentation!! > 0){
            starCount++
            sum += reviewModelPojo.starPigmentation!!
        }
        if(reviewModelPojo.starScent != null && reviewModelPojo.starScent!! > 0){
            starCount++
            sum += reviewModelPojo.starScent!!
        }
        if(reviewModelPojo.starTexture != null && reviewModelPojo.starTexture!! > 0){
            starCount++
            sum += reviewModelPojo.starTexture!!
        }
        if(reviewModelPojo.starValueForMoney != null && reviewModelPojo.starValueForMoney!! > 0){
            starCount++
            sum += reviewModelPojo.starValueForMoney!!
        }
        if(starCount == 0){
            return 0f
        }
        return parseRating(sum.toFloat() / starCount)
    }
    private fun parseRating(rating: Float): Float {
        return if (rating.isNaN()) {
            0f
        } else {
            // pow is 10, so the rating is scaled, rounded and scaled back to one decimal: 3.666
            // becomes 36.66, then 37, then 3.7.
            val pow = 10.0.pow(1.toDouble()).toInt()
            ((rating * pow).roundToLong()
                .toDouble() / pow).toFloat()
        }
    }
    private fun showReadMorePopup(ctx: Context, reviewItem: NewsFeedPojo) {
        // Nothing is shown when the item has no review. A missing user or name is passed as an
        // empty string.
        reviewItem.review?.let {
            ReadMoreBottomSheet.show(ctx,
                it.user?.fullName ?: "",
                reviewItem.review!!.product?.combination,
                reviewItem.review!!.details,
                reviewItem.review!!.isVerifiedPurchase,
                calculateRating(reviewItem.review!!),
                reviewItem.review!!.isTranslated,
                reviewItem.review!!.source,
                reviewItem.review!!.transalted,
                reviewItem.review?.user?.is_expert_reviewer
            )
        }
    }
    fun addData(newsFeedPojos: ArrayList<NewsFeedPojo>) {
        // This list is the same object the caller gave the constructor, so the caller's list is
        // cleared and refilled too.
        expertReviewList.clear()
        expertReviewList.addAll(newsFeedPojos)
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return expertReviewList.size
    }
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself, so identity equality matches a page to its
        // view.
        return view == `object`
    }
    override fun getItemPosition(`object`: Any): Int {
        // Makes ViewPager destroy and re-create every page on notifyDataSetChanged, which is how
        // rating toggles and addData become visible.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Only a WrapContentHeightViewPager can be remeasured; other containers keep the default
        // behaviour.
        if (container !is WrapContentHeightViewPager) return
        // Measuring only on a change of page avoids remeasuring repeatedly while the same page
        // stays primary.
        if (position != this.currentPosition) {
            this.currentPosition = position
            container.measureCurrentView(`object` as View)
        }
    }
}
