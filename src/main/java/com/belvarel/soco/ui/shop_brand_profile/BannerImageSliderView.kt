/*
 * For each non-empty banner list, builds a new ImageSliderPagerAdapter, which is given the
 * indicator container and the click listener. Page changes are wired to the adapter's onSelect so
 * it can mark the current dot. The binding inflates the layout into this FrameLayout when the view
 * is constructed.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.databinding.ViewBannerImageSliderBinding
import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.shop_brand_profile.adapter.ImageSliderPagerAdapter

/**
 * Brand banner slider: the banners in a ViewPager with one indicator dot per banner, the dot of
 * the shown page selected.
 */
class BannerImageSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBannerImageSliderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: MutableList<BrandBanner>, onClickListener: AdapterOnClickListener) {
        // An empty list leaves any earlier adapter and listener in place.
        if (data.isEmpty()) return
        val adapter = ImageSliderPagerAdapter(context, data, binding.bannerSwitcherIndicators, onClickListener)
        // Drops the listener of a previous setData, so an older adapter no longer gets onSelect
        // calls.
        binding.viewPagerBannerSwitcher.clearOnPageChangeListeners()
        binding.viewPagerBannerSwitcher.adapter = adapter
        binding.viewPagerBannerSwitcher.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                adapter.onSelect(position)
            }
        })
    }
}
