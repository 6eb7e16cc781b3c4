package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belvarel.soco.adapter.CategoryHeroSlideViewAdapter
import com.belvarel.soco.databinding.CategoryHeroSliderLayoutBinding
import com.belvarel.soco.model.banner.Banner

/**
 * Hero banner slider of a category page: the banners in a pager with a dot indicator, shown only
 * when there is more than one banner.
 */
class CategoryHeroSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CategoryHeroSliderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CategoryHeroSlideViewAdapter(context)

    init {
        binding.categoryBannerViewPager.adapter = adapter
    }

    fun setData(list: List<Banner>) {
        adapter.addData(list)
        binding.categoryIndicator.setViewPager(binding.categoryBannerViewPager)
        binding.categoryIndicator.visibility = if (list.size > 1) View.VISIBLE else View.GONE
    }
}
