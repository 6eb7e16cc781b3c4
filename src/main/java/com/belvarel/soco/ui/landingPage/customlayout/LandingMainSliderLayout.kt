/*
 * Shows a list of banners in a ViewPager2 through a new HeroSliderAdapter on each setData call,
 * with no automatic sliding. The page indicator is linked and shown only when there are two or
 * more banners.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.landingPage.adapter.HeroSliderAdapter
import me.relex.circleindicator.CircleIndicator3

class LandingMainSliderLayout(private val view: View) : RecyclerView.ViewHolder(view) {

    private var adapter : HeroSliderAdapter? = null
    private var bannerViewpager: ViewPager2 = view.findViewById(R.id.banner_viewpager)
    private var indicator: CircleIndicator3 = view.findViewById(R.id.indicator)

    fun setData(bannerList: ArrayList<Banner>?){
        if (bannerList != null) {
            adapter = HeroSliderAdapter(view.context, bannerList, false)
            bannerViewpager.adapter = adapter
            // ViewPager2 rejects an offscreen limit below 1 other than its default constant, so an
            // empty list, which would give 0, is raised to 1.
            bannerViewpager.offscreenPageLimit = bannerList.size.coerceAtLeast(1)
        }
        // A null list counts as size 0 and hides the indicator, while the pager keeps whatever
        // adapter it had before.
        if((bannerList?.size ?: 0) > 1){
            indicator.setViewPager(bannerViewpager)
            indicator.visibility = View.VISIBLE
        } else indicator.visibility = View.GONE
    }

}
