/*
 * Backs a two-page view pager. Tab titles are read once from string resources when the adapter is
 * built. getItem builds a new fragment for each position it is asked for.
 */
package com.belvarel.soco.ui.notification.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.ui.notification.fragment.ActivityFragment
import com.belvarel.soco.ui.notification.fragment.NotificationFragment

class NotificationTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private var tabNames = ArrayList<String>();
    /**
     * Add order fixes tab order, with index 0 for notifications and 1 for activities. getCount
     * follows this list, so it returns 2.
     */
    init {
        // The !! throws if BaseApplication.context is still null when the adapter is constructed.
        tabNames.add(BaseApplication.context!!.getString(R.string.tabNameNotification))
        tabNames.add(BaseApplication.context!!.getString(R.string.tabNameActivities))
    }

    override fun getCount(): Int {
        return tabNames.size
    }


    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 falls back to NotificationFragment.
        return when (position) {
            0 -> NotificationFragment()
            1 -> ActivityFragment()
            else -> NotificationFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames.get(position)
    }

    /**
     * POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so pages
     * are torn down and set up again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
