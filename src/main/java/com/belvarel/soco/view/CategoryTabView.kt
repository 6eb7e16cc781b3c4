/*
 * Fills a tab strip and a pager from a list of child categories. setTabs builds a new adapter from
 * the page settings, hands it the list, attaches it to the pager and links the tab layout to that
 * pager. Each call replaces the previous adapter.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.belvarel.soco.adapter.CategoryTabViewAdapter
import com.belvarel.soco.databinding.CategoryTabViewBinding
import com.belvarel.soco.model.category.Children

/**
 * A department's child categories as tabs over a pager of product lists.
 */
class CategoryTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CategoryTabViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTabs(
        fm: FragmentManager, tabList: ArrayList<Children>, comingFrom: String, pageSource: String,
        departmentId: String, departmentName: String, sortingBrandDeepLink: String,
        filterPriceDeepLink: String, isReview: Boolean, slug: String?, isFromShopPromo: Boolean,
        departmentMySqlId: Int, isParrent: Boolean
    ) {
        // The fragment manager and the department, filter and sorting values go to the adapter
        // unchanged; how each page uses them is decided there.
        val adapter = CategoryTabViewAdapter(
            fm, tabList, comingFrom, pageSource, departmentId, departmentName, sortingBrandDeepLink,
            filterPriceDeepLink, isReview, slug, isFromShopPromo, departmentMySqlId, isParrent
        )
        adapter.addAll(tabList, comingFrom)
        binding.viewPager.adapter = adapter
        // This is linked after the adapter is set, so the tab layout builds its tabs from this
        // adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
