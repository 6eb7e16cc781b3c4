/*
 * Supplies the category pager with one CategoryProductFragment per tab. addAll sets the list that
 * drives page count and titles and rebuilds the pager. getItem builds each fragment's argument
 * Bundle from the constructor's tabList at the same position, plus the department, deep-link and
 * flag values passed to the constructor.
 */
package com.belvarel.soco.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.shop.fragment.CategoryProductFragment

class CategoryTabViewAdapter(
    fm: FragmentManager, private val tabList: ArrayList<Children>,
    val comingFrom: String, val pageSouce: String, val departmentId: String,
    private val departmentName: String, private val sortingBrandDeepLink: String,
    private val filterPriceDeepLink: String, private val isReview: Boolean, val slug: String?,
    private val isFromShopPromo: Boolean,private val departmentMySqlId:Int,
    private val isParrent: Boolean
) :
    FragmentStatePagerAdapter(fm) {
    private var from: String? = null
    /**
     * Starts empty, so the pager shows no pages until addAll is called.
     */
    private var data: List<Children> = ArrayList()

    /**
     * Replaces the list rather than appending; with POSITION_NONE below, notifyDataSetChanged
     * makes the pager discard and rebuild every page.
     */
    internal fun addAll(data: List<Children>, from: String) {

        this.from = from
        this.data = data
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].name
    }

    // Forces the pager to recreate its fragments whenever the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        val fragment = CategoryProductFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("COMING_FROM", comingFrom)
        bundle.putString("PAGE_SOURCE", pageSouce)
        // Case-insensitive match against the localized "all" label; if the application context is
        // null the comparison is false and the tab is handled as an ordinary subcategory.
        if (tabList[position].name.equals(
                BaseApplication.context?.resources?.getString(R.string.all),
                true
            )
        ) {
            // The "all" tab gets the constructor's department values instead of the tab's own.
            bundle.putString("DEPARTMENT_ID", departmentId)
            bundle.putString("DEPARTMENT_NAME", departmentName)
            bundle.putInt("DEPARTMENT_MYSQL_ID", departmentMySqlId)
            bundle.putString("slug", slug)
            // A null slug never matches. If no tab has the gift-card slug, find returns null and
            // null is stored.
            if (slug.equals("276-gift-set",true)) {
                var gift = tabList.find { it.slug=="2341-e-gift-card" }
                bundle.putParcelable("children",gift)
            }
        } else {
            bundle.putString("DEPARTMENT_ID", tabList[position].id)
            bundle.putString("slug", tabList[position].slug)
            bundle.putString("DEPARTMENT_NAME", tabList[position].name)
            // A missing SQL id falls back to 0.
            bundle.putInt("DEPARTMENT_MYSQL_ID", tabList[position].mySociollaSqlId ?: 0)

        }

        // Set on every tab, whichever branch ran.
        bundle.putString(BrandProfileActivity.ARG_SORTING_BRAND, sortingBrandDeepLink)
        bundle.putBoolean("IS_PARRENT", isParrent)
        bundle.putString(BrandProfileActivity.ARG_FILTER_PRICE, filterPriceDeepLink)
        bundle.putBoolean("ReviewTab", isReview)
        bundle.putBoolean("ShopBannerPromo", isFromShopPromo)
        bundle.putString("TabName", tabList[position].name)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return data.size
    }
}
