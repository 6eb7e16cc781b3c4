/*
 * Supplies the four journal tabs to a ViewPager: titles come from the given names, upper-cased
 * with the root locale, and positions 0 to 3 map to article, video, review and polling fragments.
 * The tab count equals the number of names given.
 */
package com.belvarel.soco.ui.myjournal.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.ui.myjournal.fragments.ArticleJournalFragment
import com.belvarel.soco.ui.myjournal.fragments.PollingJournalFragment
import com.belvarel.soco.ui.myjournal.fragments.ReviewJournalFragment
import com.belvarel.soco.ui.myjournal.fragments.VideoJournalFragment
import java.util.ArrayList
import java.util.Locale

class MyJournalTabAdapter(fm: FragmentManager, tabNamesString: Array<String>) :
        FragmentPagerAdapter(fm) {

    private val tabNames = ArrayList<String>()

    init {
        for (names in tabNamesString)
            tabNames.add(names.uppercase(Locale.ROOT))
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItem(position: Int): Fragment {
        // Any position above 3 also yields a polling fragment.
        return when (position) {
            0 -> ArticleJournalFragment.newInstance()
            1 -> VideoJournalFragment.newInstance()
            2 -> ReviewJournalFragment.newInstance()
            3 -> PollingJournalFragment.newInstance()
            else -> PollingJournalFragment.newInstance()
        }

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]
    }

    /**
     * POSITION_NONE tells the pager that no page keeps its place, so notifyDataSetChanged makes it
     * rebuild every page.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
