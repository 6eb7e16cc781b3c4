/*
 * Builds one full-width, aspect-keeping image page for each campaign popup entry and reports a tap
 * with its page index through onClick. ViewPager creates and removes the pages on demand.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.landingpage.CampaignPopupData

/**
 * Pages of the campaign popup: one banner image per page. A tap reports the page position.
 */
class DynamicBannerPagerAdapter(
    private val list: List<CampaignPopupData>,
    private val onClick: (Int) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    /**
     * Each page's key object is its ImageView itself, which is what instantiateItem returns.
     */
    override fun isViewFromObject(view: View, objectParam: Any): Boolean = view === objectParam

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = AppCompatImageView(container.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With WRAP_CONTENT height, this lets the image take the height that matches its aspect
        // ratio at full width.
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageUtils.setImageByUrlPlaceHolder(image, list[position].image?.mobile)
        // position is captured per page, so each tap reports that page's own index.
        image.setOnClickListener { onClick(position) }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, objectParam: Any) {
        container.removeView(objectParam as View)
    }
}
