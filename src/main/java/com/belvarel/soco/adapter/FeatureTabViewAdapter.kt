/*
 * Pages through a list of featured products, creating one FeaturedTabFragment per entry from that
 * entry's product, its title and the shared from string. addAll swaps in a new list and a new
 * origin string, then notifies the pager.
 */
package com.belvarel.soco.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.belvarel.soco.fragment.FeaturedTabFragment
import com.belvarel.soco.model.FeaturedProductPojo

class FeatureTabViewAdapter(
    fm: FragmentManager,
    from: String,
    productData: ArrayList<FeaturedProductPojo>
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private lateinit var from: String
    private var data: List<FeaturedProductPojo> = ArrayList()

    internal fun addAll(from: String, productData: ArrayList<FeaturedProductPojo>) {
        data = productData
        this.from = from
        notifyDataSetChanged()
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page after
     * notifyDataSetChanged, so the list passed to addAll replaces all tabs.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        val product = data[position].product
        val title = data[position].title!!
        return FeaturedTabFragment.newInstance(product, from, title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].title
    }

}
