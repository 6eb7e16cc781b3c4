/*
 * Supplies a two-tab pager: position 0 shows promotions and every other position shows special
 * deals, with tab titles from string resources. Both fragments are created once in init, and every
 * getItem call returns the same instances.
 */
package com.belvarel.soco.ui.shop.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.ui.shop.fragment.PromotionFragment
import com.belvarel.soco.ui.shop.fragment.SpecialDealsFragment

/**
 * fm must be non-null, since it is forced with !! when the superclass is built.
 */
class PromotionPagerAdapter(ctx: Context, fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    private var promotionFragment : PromotionFragment
    private var specialDealsFragment : SpecialDealsFragment
    var ctx: Context

    init {
        this.ctx = ctx
        promotionFragment = PromotionFragment.newInstance()
        specialDealsFragment = SpecialDealsFragment.newInstance()
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                promotionFragment
            }
            else -> {
                specialDealsFragment
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Titles exist only for positions 0 and 1, matching getCount; any other position gets null.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> {
                return ctx.getString(R.string.promotion)
            }
            1 -> {
                return ctx.getString(R.string.label_tabs_special_deals)
            }
        }

        return null
    }
}
