/*
 * Shows three voucher list tabs in a fragment pager, with titles read from string resources. Each
 * tab is a BXMyVouchersFragment built once per adapter with its own tag, so getItem returns the
 * same instances that updateAllVoucher later reaches. Only the selected tab is resumed, because
 * the adapter is built with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package com.belvarel.soco.ui.beautyexchange.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.ui.beautyexchange.fragments.BXMyVouchersFragment

class BXRewardPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Kept in fields rather than built inside getItem, so the fragment shown and the one updated
     * by updateAllVoucher are the same object.
     */
    private val allVouchers = BXMyVouchersFragment.newInstance("bx_voucher_all")
    private val activeVouchers = BXMyVouchersFragment.newInstance("bx_voucher_active")
    private val inActiveVouchers = BXMyVouchersFragment.newInstance("bx_voucher_inactive")
    internal var from: String = ""

    override fun getItem(position: Int): Fragment {
        return when (position) {

            0 -> {
                allVouchers
            }
            1 -> {
                activeVouchers
            }
            2 -> {
                inActiveVouchers
            }
            else -> {
                // Blank fallback for any position outside 0..2, which is not reached while
                // getCount returns 3.
                Fragment()
            }
        }
    }

    /**
     * Passes the same id to all three tabs, each with the tag it was created with, so the tags
     * here must match those in the fields.
     */
    fun updateAllVoucher(id: String){
        allVouchers.updateDataSet(id, "bx_voucher_all")
        activeVouchers.updateDataSet(id, "bx_voucher_active")
        inActiveVouchers.updateDataSet(id, "bx_voucher_inactive")
    }

    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> context.resources.getString(R.string.all_vouchers)
            1 -> context.resources.getString(R.string.active_vouchers)
            2 -> context.resources.getString(R.string.inactive_vouchers)
            else -> ""
        }
    }


    override fun getCount(): Int {
        // Must match the number of branches in getItem and getPageTitle.
        return 3
    }

}
