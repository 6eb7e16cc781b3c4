/*
 * Shows brand banners as swipeable pages and keeps a row of indicator dots in step with the
 * selected page. The constructor fills the given layout with one dot per banner and marks the
 * first as selected. The host then calls onSelect with each newly shown page so the highlight
 * moves. Each page is inflated fresh and bound through SliderViewHolder. The holder shows either a
 * video thumbnail with a play icon or the banner's mobile image. It routes taps to the click
 * listener, or to app links and the in-app browser.
 */
package com.belvarel.soco.ui.shop_brand_profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

class ImageSliderPagerAdapter(context: Context, private val list: MutableList<BrandBanner>, indicatorLayout: LinearLayout, private val clickListener: AdapterOnClickListener) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val bannerIndicatorViewsList = ArrayList<ImageView>()
    /**
     * Index of the dot currently drawn as selected; onSelect reads it to clear the old dot, and it
     * starts at 0 to match the dot chosen in init.
     */
    private var selectedBannerIndex = 0
    
    init {
        // getDimension returns pixels, so on a screen where 1dp is 3px each dot gets 6px of margin
        // on both sides, leaving 12px between neighbours.
        val margin = context.resources.getDimension(R.dimen.size_1dp)
        bannerIndicatorViewsList.clear()
        // Removing existing children keeps dots from an earlier adapter on the same layout from
        // piling up alongside the new ones.
        indicatorLayout.removeAllViews()
        // One indicator dot per banner
        for (i in 0 until this.count) {
            val imagePadding = ImageView(context)
            imagePadding.setImageResource(R.drawable.switcher_indicator_unselected)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginEnd = (2 * margin).toInt()
            params.marginStart = (2 * margin).toInt()
            imagePadding.layoutParams = params
            bannerIndicatorViewsList.add(imagePadding)
            indicatorLayout.addView(imagePadding)
        }
        // Matches the initial selectedBannerIndex of 0.
        bannerIndicatorViewsList[0].setImageResource(R.drawable.switcher_indicator_selected)
    }

    override fun isViewFromObject(view: View, objectParam: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so identity is enough to
        // match them.
        return view === objectParam
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        // Inflated without attaching so it can be added once below; destroyItem removes that same
        // view.
        val view = inflater.inflate(R.layout.view_image_slider_banner, viewGroup, false)
        // The holder only binds the new view; the view, not the holder, is returned as the page
        // key.
        val holder = SliderViewHolder(view)
        val brandBanner = list[position]
        holder.bind(brandBanner, clickListener)
        viewGroup.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    fun onSelect(position: Int) {
        // Clearing before setting means that when position equals the previous index, the dot
        // still ends up selected.
        bannerIndicatorViewsList[selectedBannerIndex].setImageResource(R.drawable.switcher_indicator_unselected)
        bannerIndicatorViewsList[position].setImageResource(R.drawable.switcher_indicator_selected)
        selectedBannerIndex = position
    }


    class SliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image by lazy {
            view.findViewById<ImageView>(R.id.image)
        }

        private val videoPlay by lazy {
            view.findViewById<ImageView>(R.id.videoPlay)
        }

        fun bind(data: BrandBanner, clickListener: AdapterOnClickListener) {
            // A video banner with a null videoUrl is left as inflated: no image, no change to the
            // play icon and no click handler.
            if (data.bannerType == "video") {
                val videoUrl = data.videoUrl
                if (videoUrl != null) {
                    videoPlay.visibility = View.VISIBLE
                    // YouTube links are shown through the thumbnail for their extracted video id;
                    // any other video url is loaded directly as the image.
                    ImageUtils.setImageByUrlPlaceHolder(image, if (YoutubeUtils.isYoutubeUrl(videoUrl)) YoutubeUtils.getImageThumb(YoutubeUtils.getVideoId(videoUrl)) else videoUrl)
                    itemView.setOnClickListener {
                        // The listener gets the banner, the page view, this holder and -1 as the
                        // position.
                        clickListener.adapterOnClick(data, itemView, this, -1)
                    }
                }
            } else {
                val media = data.image
                if (media != null) {
                    videoPlay.visibility = View.GONE
                    ImageUtils.setImageByUrlPlaceHolder(image, media.mobile)
                    // When value_type is null or empty and url is null or empty, a tap does
                    // nothing beyond tracking.
                    itemView.setOnClickListener {
                        // The click is tracked only when all six fields are present. The banner's
                        // app link or, without one, its url opens either way.
                        if (data.title!=null && data.bannerType!=null && data.url!=null && data.position!=null && data.start_date!=null && data.end_date!=null) {
                            MixPanelEvent.SetUserAttributes.sendBannerClickDetails(data.title, data.bannerType, data.url, data.position, data.start_date, data.end_date)
                        }
                        // Gson leaves url null when the banner has none.
                        if (!data.more_info?.value_type.isNullOrEmpty()) Utils.handleAppLinks(itemView.context, data.more_info, data.url.orEmpty())
                        else if (!data.url.isNullOrEmpty()) InAppBrowserActivity.start(itemView.context, data.url, "Example Shop", false, false)
                    }
                }
            }

        }

    }
}
