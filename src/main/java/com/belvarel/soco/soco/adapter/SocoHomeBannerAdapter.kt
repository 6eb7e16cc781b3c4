/*
 * Pages are built on demand in instantiateItem from the current list and radius. addData and
 * setBannerRadius both change that state and then call notifyDataSetChanged. Each page is a
 * freshly inflated view, added to the container and returned as its own key object.
 */
package com.belvarel.soco.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo

/**
 * Pager adapter for the home banners of a BannerView: one image page per banner; a tap opens the
 * banner's url in the in-app browser. placementId names where the carousel sits.
 */
class SocoHomeBannerAdapter(private val ctx: Context, val placementId: String = "") : PagerAdapter() {
    private var data: List<ExclusiveDailyPojo> = ArrayList()
    private val imageUtils = ImageUtils()
    /**
     * A value of -1 keeps the layout's own radius. A radius is applied only when the inflated root
     * is a CardView.
     */
    private var bannerRadius = -1f

    fun setBannerRadius(radius: Float) {
        bannerRadius = radius
        notifyDataSetChanged()
    }

    fun addData(data: List<ExclusiveDailyPojo>) {
        // The list passed in is stored as-is rather than copied.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val v = LayoutInflater.from(ctx).inflate(R.layout.banner_view_image_container, container, false)
        if (bannerRadius >= 0 && v is CardView) v.radius = bannerRadius
        // If the index is out of range, the banner is null: the image gets a null URL and a tap
        // does nothing.
        val banner = data.getOrNull(index)
        val img = v.findViewById<AppCompatImageView>(R.id.image)
        imageUtils.showImageWithCache(ctx, img, banner?.images?.firstOrNull()?.url)
        v.setOnClickListener {
            val url = banner?.url
            // A null or empty URL ignores the tap. A missing title is passed as an empty string.
            if (!url.isNullOrEmpty()) {
                InAppBrowserActivity.start(ctx, url, banner.title ?: "")
            }
        }
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // Pages are rebuilt when the data or the radius changes.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
