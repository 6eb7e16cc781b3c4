/*
 * Hosts a ViewPager of store promo banners with a circle indicator. Each constructor inflates the
 * layout and builds a StorePageBannerAdapter; the constructors that take XML attributes also pass
 * a string read from the BannerView styleable. setData hands banners to the adapter and shows the
 * indicator only when there are several. resetAdapter returns the pager to the first page and
 * passes an empty list to the adapter.
 */
package com.belvarel.soco.ui.storepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.model.promotion.StorePagePromoModel
import com.belvarel.soco.ui.storepage.adapter.StorePageBannerAdapter
import me.relex.circleindicator.CircleIndicator

class StoreBannerImageSliderView : FrameLayout {

    /**
     * Assigned by both init overloads during construction, so it is set before any public method
     * runs.
     */
    private lateinit var adapter: StorePageBannerAdapter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    private fun init(context: Context) {
        View.inflate(context, R.layout.store_banner_view_layout, this)
        adapter = StorePageBannerAdapter(context)
        val viewPagerBanner: ViewPager? = findViewById(R.id.bannerViewPager)
        viewPagerBanner?.adapter = adapter
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.store_banner_view_layout, this)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.BannerView, 0, 0)
        // Reads the styleable entry at index 1 and falls back to an empty string when the
        // attribute is not set.
        val storeUrl = a.getString(1) ?: ""
        // The TypedArray must be recycled once its values have been read.
        a.recycle()
        adapter = StorePageBannerAdapter(context, storeUrl)
        val viewPagerBanner = findViewById<ViewPager>(R.id.bannerViewPager)
        viewPagerBanner?.adapter = adapter
    }

    fun resetAdapter() {
        findViewById<ViewPager>(R.id.bannerViewPager).currentItem = 0
        adapter.addData(arrayListOf())
    }

    fun setData(listData: ArrayList<StorePagePromoModel>) {
        // An empty list leaves the adapter's data and the indicator binding unchanged.
        if (listData.size > 0) {
            adapter.addData(listData)
            val indicator: CircleIndicator = findViewById(R.id.indicator)
            indicator.setViewPager(findViewById(R.id.bannerViewPager))
        }
        // The indicator shows only for two or more banners. One banner gives GONE; three give
        // VISIBLE.
        findViewById<CircleIndicator>(R.id.indicator).visibility =
            if (listData.size > 1) View.VISIBLE else View.GONE
    }
}
