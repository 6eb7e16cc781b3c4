/*
 * Supplies the shopping tabs to a ViewPager. Page titles come from the tab_shopping string array,
 * and getItem returns one of three fragments created together with the adapter.
 */
package com.belvarel.soco.view

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.fragment.ShippingAddressFragment
import com.belvarel.soco.fragment.WishListFragment
import com.belvarel.soco.ui.myshopping.fragments.MyOrdersFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed; the
 * others stay at most started.
 */
class ShoppingPager(fm: FragmentManager, context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The array's length is the page count; getItem maps positions beyond 2 to the orders
     * fragment, while getPageTitle indexes the array directly.
     */
    private val titlePager: Array<String> =
        context.resources.getStringArray(R.array.tab_shopping)

    /**
     * Public, unlike the other two; getItem hands out these same instances each time rather than
     * new ones.
     */
    val myOrdersFragment: MyOrdersFragment = MyOrdersFragment.newInstance()
    private val wishListFragment: WishListFragment = WishListFragment()
    private val shippingAddressFragment: ShippingAddressFragment = ShippingAddressFragment()

    override fun getCount(): Int {
        return titlePager.size
    }

    override fun getItem(position: Int): Fragment {
        val frgmt: Fragment

        when (position) {
            0 -> frgmt = myOrdersFragment
            1 -> frgmt = wishListFragment
            2 -> frgmt = shippingAddressFragment
            else -> frgmt = myOrdersFragment
        }

        return frgmt
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titlePager[position]
    }
}
