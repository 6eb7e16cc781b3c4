/*
 * Pages best-seller categories as tabs, building a BestSellerFragment for each category from the
 * list and source string given to addAll. Each category's name is used as its tab title. addAll
 * must run before any page is requested because from is lateinit.
 */
package com.belvarel.soco.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvarel.soco.fragment.BestSellerFragment
import com.belvarel.soco.model.bestseller.BestSellerPojoIdCategory
import java.util.ArrayList

class DynamicTabViewAdapterNew(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    private var data: List<BestSellerPojoIdCategory> = ArrayList()
    private lateinit var from: String
    internal fun addAll(data: List<BestSellerPojoIdCategory>, from: String) {
        this.from = from
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        return BestSellerFragment.newInstance(data[position], from)

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].name
    }

    /**
     * POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so fragments
     * built from an older list are not reused.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
