/*
 * Supplies the pages of a ViewPager, one for each CategorySocoBrand, and each page's title is the
 * category's name. Every page is a fresh BrandProductOriginFragment or BrandProductFragment,
 * chosen by isFromOrigin and given the same deep-link strings and brandId. addAll swaps in the
 * list, and getItemPosition makes the pager rebuild every page after that. The total-count views
 * and page source stored on the adapter are handed to each BrandProductFragment as it is created.
 * setProductTotalInfoLayout also forwards the views to the most recently created one.
 */
package com.belvarel.soco.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvarel.soco.fragment.BrandProductFragment
import com.belvarel.soco.fragment.BrandProductOriginFragment
import com.belvarel.soco.model.CategorySocoBrand

class BrandCategoryProductAdapter(
        private var isFromOrigin: Boolean, fm: FragmentManager,
        private val sortingBrandDeepLink: String,
        private val filterPriceDeepLink: String,
        private val idFilterCategoryDeepLink: String,
        val brandId: String
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var data: List<CategorySocoBrand> = ArrayList()
    private lateinit var from: String
    private var totalProductCountMainLayout: TextView? = null
    private var totalProductCountParentMainLayout: View? = null
    private var brandProductFragment: BrandProductFragment? = null
    private var brandProductOriginFragment: BrandProductOriginFragment? = null
    private var pageSource: String = ""

    /**
     * This is the only place from is set. It must run before any page is built, because getItem
     * reads the lateinit field; while data is empty, getCount is 0, so no page is requested.
     */
    internal fun addAll(data: List<CategorySocoBrand>, from: String) {
        this.from = from
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        return data.size
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    override fun getItem(position: Int): Fragment {
        return if (isFromOrigin) {
            brandProductOriginFragment = BrandProductOriginFragment.newInstance(data[position], from,
                sortingBrandDeepLink, filterPriceDeepLink, idFilterCategoryDeepLink, brandId)
            brandProductOriginFragment!!
        } else {
            this.brandProductFragment = BrandProductFragment.newInstance(data[position], from,
                sortingBrandDeepLink, filterPriceDeepLink, idFilterCategoryDeepLink, brandId)

            // The nullable properties are copied to locals so the null check below smart-casts
            // them to non-null.
            val totalProductCountMainLayout = totalProductCountMainLayout
            val totalProductCountParentMainLayout = totalProductCountParentMainLayout
            // The page source is only applied when both views are set; otherwise the fragment gets
            // neither the layout nor a page source.
            if (totalProductCountMainLayout != null && totalProductCountParentMainLayout != null) {
                brandProductFragment?.setProductTotalInfoLayout(
                    totalProductCountMainLayout,
                    totalProductCountParentMainLayout
                )

                // An empty pageSource, the initial value, falls back to "Search Result Page".
                if (pageSource.isNotEmpty()) {
                    brandProductFragment?.setPageSourceMethod(pageSource)
                } else {
                    brandProductFragment?.setPageSourceMethod("Search Result Page")
                }
            }
            brandProductFragment!!
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].name
    }

    /**
     * POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged, so
     * pages never show stale categories after addAll.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun setPageSourceMethod(pageName: String){
        this.pageSource = pageName
    }

    /**
     * The views are kept for pages built later and forwarded only to brandProductFragment, the
     * last non-origin fragment getItem created, not to every live page.
     */
    fun setProductTotalInfoLayout(
        total: TextView,
        contentLayout: View
    ) {
        this.totalProductCountMainLayout = total
        this.totalProductCountParentMainLayout = contentLayout
        if (brandProductFragment != null) {
            brandProductFragment!!.setProductTotalInfoLayout(
                total,
                contentLayout
            )
        }
    }
}
