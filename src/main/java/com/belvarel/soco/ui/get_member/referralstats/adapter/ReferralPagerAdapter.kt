/*
 * Supplies the pages of a fragment pager: position 0 gets a new ReferralJoinedFragment and every
 * other position a new ReferralInvitedFragment, while the page count and the tab titles come from
 * titles.
 */
package com.belvarel.soco.ui.get_member.referralstats.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvarel.soco.ui.get_member.referralstats.ui.ReferralInvitedFragment
import com.belvarel.soco.ui.get_member.referralstats.ui.ReferralJoinedFragment

class ReferralPagerAdapter(fm: FragmentManager, var titles: List<String>) :

    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        // With more than two titles, every page after the first is an invited page.
        return if (position == 0) ReferralJoinedFragment() else ReferralInvitedFragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }


    // Recreate all pages whenever the data set changes
    override fun getItemPosition(`object`: Any): Int {
        // After titles changes, notifyDataSetChanged drops and rebuilds each page.
        return POSITION_NONE
    }

}
