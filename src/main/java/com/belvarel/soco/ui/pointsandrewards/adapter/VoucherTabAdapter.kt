/*
 * Pages two voucher listing tabs, Sociolla first and Partner second, and getItem builds each one
 * fresh. When the pager is a HeightWrappingViewPager, setPrimaryItem has it measure the newly
 * shown page once per page change, tracked by mCurrentPosition. notifyDataSetChanged resets that
 * tracker, and getItemPosition marks every page as gone so all of them are rebuilt.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.ui.pointsandrewards.fragment.VoucherListingFragment

@Suppress("DEPRECATION")
class VoucherTabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val tabNames: ArrayList<String> = ArrayList()
    private var mCurrentPosition = -1

    init {
        tabNames.add("SOCIOLLA")
        tabNames.add("PARTNER")
    }

    override fun getCount(): Int = tabNames.size

    override fun getItem(position: Int): Fragment {
        return if (position == 0) VoucherListingFragment.newInstance(VoucherListingFragment.TYPE_SOCIOLLA)
        else VoucherListingFragment.newInstance(VoucherListingFragment.TYPE_PARTNERS)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }

    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        bundle?.putParcelableArray("states", null)
        return bundle
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        if (position != mCurrentPosition && container is HeightWrappingViewPager) {
            val fragment = obj as Fragment
            val view = fragment.view
            // A page whose view is not created yet is skipped without recording its position, so a
            // later call for the same position measures it.
            if (view == null) {
                return
            }
            mCurrentPosition = position
            container.measureCurrentView(fragment.requireView())
        }
    }

    override fun notifyDataSetChanged() {
        // The pages are built anew, so the new primary page measures the pager again.
        mCurrentPosition = -1
        super.notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
