/*
 * Builds the clique tabs of the points-and-rewards pager, one tab for each reward clique whose
 * status is true, each page a PointsAndRewardsTabFragment. Titles come from the filtered names,
 * while the page type comes only from the position. The two line up only as far as the active
 * cliques follow the fixed type order. setPrimaryItem remeasures a height-wrapping pager when the
 * shown page changes, and every page is reported as gone on a data change.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.ui.pointsandrewards.fragment.PointsAndRewardsTabFragment

import java.util.ArrayList
import java.util.Locale

class PointsAndRewardsTabAdapter(
    fm: FragmentManager,
    val data: UserPojoNew,
    private val userRewards: UserRewards,
    private val rewardsList: List<RewardsClique>
) : FragmentPagerAdapter(fm) {
    private var tabNames = ArrayList<String>()
    /**
     * Last position whose view was measured. -1 means none yet, so the first page that has a view
     * always gets measured.
     */
    private var mCurrentPosition = -1

    init {
        for (rewardsClique in rewardsList) {
            // status and name are forced non-null, so a null in any entry throws here. Names are
            // lowercased with Locale.ROOT so the titles do not vary with the device language.
            if (rewardsClique.status!!) {
                tabNames.add(rewardsClique.name!!.lowercase(Locale.ROOT))
            }
        }
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItem(position: Int): Fragment {
        // Position picks the type, not the clique. With three active cliques the pages are SOCO
        // member, first and fab, and any position from 5 up maps to diamond.
        return when (position) {
            0 -> PointsAndRewardsTabFragment.newInstance(PointsAndRewardsTabFragment.TYPE_SOCO_MEMBER, data, userRewards, rewardsList)
            1 -> PointsAndRewardsTabFragment.newInstance(PointsAndRewardsTabFragment.TYPE_FIRST_CLIQUE, data, userRewards, rewardsList)
            2 -> PointsAndRewardsTabFragment.newInstance(PointsAndRewardsTabFragment.TYPE_FAB_CLIQUE, data, userRewards, rewardsList)
            3 -> PointsAndRewardsTabFragment.newInstance(PointsAndRewardsTabFragment.TYPE_GLAM_CLIQUE, data, userRewards, rewardsList)
            4 -> PointsAndRewardsTabFragment.newInstance(PointsAndRewardsTabFragment.TYPE_ROYAL_CLIQUE, data, userRewards, rewardsList)
            else -> PointsAndRewardsTabFragment.newInstance(PointsAndRewardsTabFragment.TYPE_DIAMOND_CLIQUE, data, userRewards, rewardsList)
        }
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)

        // get the current item fragment from object
        if (position != mCurrentPosition && container is HeightWrappingViewPager) {
            val fragment = obj as Fragment
            if (fragment?.view != null) {
                // The position is recorded only once a view exists, so a page still without one is
                // tried again on the next call.
                mCurrentPosition = position
                container.measureCurrentView(fragment.view!!)
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and set up every page again whenever
        // notifyDataSetChanged is called.
        return FragmentPagerAdapter.POSITION_NONE
    }
}
