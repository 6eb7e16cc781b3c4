/*
 * Feeds a ViewPager2 with four pages, each a FilterPagerFragment for the same product, and each
 * page's position becomes its tab index.
 */
package com.belvarel.soco.ui.filter.review

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belvarel.soco.model.product.Product

class FilterPagerAdapter(
    activity: AppCompatActivity, val product: Product?
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 4
    override fun createFragment(position: Int): FilterPagerFragment {
        return FilterPagerFragment.newInstance(product, position)
    }
}
