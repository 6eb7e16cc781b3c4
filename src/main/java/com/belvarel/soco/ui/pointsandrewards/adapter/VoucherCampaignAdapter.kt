/*
 * Backs a three-tab pager of voucher and redeem, campaign and point history pages, as a
 * FragmentStatePagerAdapter so pages can be destroyed and built again. The first page gets the
 * user's point count and the fragment type, and the other two each get a CampaignAndPointHistory
 * type. Saved state drops the page states, and setPrimaryItem remeasures a height-wrapping pager
 * when the shown page changes.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.pointsandrewards.fragment.CampaignAndPointHistory
import com.belvarel.soco.ui.pointsandrewards.fragment.VoucherAndRedeemFragment

import java.util.ArrayList

class VoucherCampaignAdapter(
        fm: FragmentManager,
        val data: UserPojoNew?,
        private val fragmentType: Int
) : FragmentStatePagerAdapter(fm) {
    private var tabNames = ArrayList<String>()
    /**
     * -1 means no page has been measured yet, so the first page that has a view is always
     * measured.
     */
    private var mCurrentPosition = -1

    init {
        // Title order must match getItem: position 0 is voucher, 1 is campaign, and any other
        // position is point history.
        tabNames.add("VOUCHER & REDEEM")
        tabNames.add("CAMPAIGN")
        tabNames.add("POINT HISTORY")
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // A null user or null points gives a count of 0.
            0 -> VoucherAndRedeemFragment.newInstance(data?.points?.count
                    ?: 0, fragmentType)
            1 -> CampaignAndPointHistory.newInstance(CampaignAndPointHistory.TYPE_CAMPAINGN)
            else -> CampaignAndPointHistory.newInstance(CampaignAndPointHistory.TYPE_POINTS_HISTORY)
        }

    }


    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]
    }


    override fun saveState(): Parcelable? {
        // Clearing "states" means restored pages are built again through getItem. A null bundle
        // from super is returned as is.
        val bundle = super.saveState() as Bundle?
        bundle?.putParcelableArray("states", null) // Never maintain any states from the base class, just null it out
        return bundle
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)

        // get the current item fragment from object
        if (position != mCurrentPosition && container is HeightWrappingViewPager) {
            val fragment = obj as Fragment
            // The position is stored only after a view exists, so a page whose view is not yet
            // created is measured on a later call.
            if (fragment?.view != null) {
                mCurrentPosition = position
                container.measureCurrentView(fragment.view!!)
            }
        }
    }
}
