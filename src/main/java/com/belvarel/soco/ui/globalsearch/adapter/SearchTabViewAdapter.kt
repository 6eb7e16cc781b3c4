/*
 * Supplies the fragments and titles for the global-search tab pager. The init block builds the tab
 * titles from string resources, dropping the contents tab when the country preference is VN, and
 * getItem maps positions to fragments in that same order. addAll stores the query text and data
 * type and signals a change. Because getItemPosition answers POSITION_NONE, the pager then
 * discards its existing tab fragments and recreates them through newInstance with the new values.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.ui.globalsearch.fragment.ContentSearchTab
import com.belvarel.soco.ui.globalsearch.fragment.ProductSearchTab
import com.belvarel.soco.ui.globalsearch.fragment.UserSearchTab

class SearchTabViewAdapter(fm: FragmentManager, val comingFrom: String) : FragmentStatePagerAdapter(fm) {
    private var tabNames: ArrayList<String> = ArrayList()
    /**
     * -1 and an empty string are what tabs receive if getItem runs before addAll.
     */
    private var dataType = -1
    private var data: String = ""

    internal fun addAll(data: String, dataType: Int) {
        this.data = data
        this.dataType = dataType
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItem(position: Int): Fragment {
        // VN has two tabs, so position 1 is users; otherwise content sits at 1 and users at 2.
        return if (BaseApplication.prefHelper.isCountryVN){
            when(position){
                0->{
                    ProductSearchTab.newInstance(data, dataType, comingFrom)
                }
                else -> {
                    UserSearchTab.newInstance(data, dataType)
                }
            }

        }else{
            when(position){
                0->{
                    ProductSearchTab.newInstance(data, dataType, comingFrom)
                }
                1->{
                    ContentSearchTab.newInstance(data, dataType)
                }
                else -> {
                    UserSearchTab.newInstance(data, dataType)
                }
            }
        }

    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    init {
        // Each title is added only when context is non-null, so a null context shortens getCount.
        BaseApplication.context?.resources?.getString(R.string.products_title)?.let {
            tabNames.add(it)
        }
        if (!BaseApplication.prefHelper.isCountryVN)
            BaseApplication.context?.resources?.getString(R.string.contents_title)?.let {
                tabNames.add(it)
            }
        BaseApplication.context?.resources?.getString(R.string.users_title)?.let {
            tabNames.add(it)
        }
    }
}
