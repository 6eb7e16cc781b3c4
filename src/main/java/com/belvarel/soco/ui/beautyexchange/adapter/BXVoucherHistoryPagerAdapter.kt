/*
 * Builds a two-tab fragment pager with the voucher list first and the exchange history second, and
 * reads the tab titles from string resources. Each fragment is created once as a field, so getItem
 * returns the same instance every time.
 */
package com.belvarel.soco.ui.beautyexchange.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.ui.beautyexchange.fragments.BXAllVoucherFragment
import com.belvarel.soco.ui.beautyexchange.fragments.XchangeHistoryFragment

class BXVoucherHistoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val bxAllVoucherFragment = BXAllVoucherFragment.newInstance()
    private val xchangeHistoryFragment = XchangeHistoryFragment.newInstance()
    internal var from: String = ""

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                bxAllVoucherFragment
            }
            1 -> {
                xchangeHistoryFragment
            }

            else -> {
                // Blank fallback for positions beyond the two tabs, which is not reached while
                // getCount returns 2.
                Fragment()
            }
        }
    }


    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> context.resources.getString(R.string.my_vouchers)
            1 -> context.resources.getString(R.string.xchange_history)
            else -> ""
        }
    }


    override fun getCount(): Int {
        // Must match the branches of getItem and getPageTitle.
        return 2
    }

}
