/*
 * Serves three ViewPager2 pages, each a TemplatesFragment built with its page index and the shared
 * user and collection names.
 */
package com.belvarel.soco.ui.collections.adpter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvarel.soco.ui.collections.fragments.TemplatesFragment

class TemplatesFragmentAdapter(
    fa: FragmentActivity,
    private val userName: String?,
    private val collectionName: String?
) : FragmentStateAdapter(fa) {

    /**
     * TemplatesFragment only inflates positions 0 to 2 and throws for any other, so this count has
     * to stay at 3.
     */
    override fun getItemCount(): Int = 3 // Number of pages in the ViewPager2

    override fun createFragment(position: Int): TemplatesFragment {
        return TemplatesFragment.newInstance(position, userName, collectionName)
    }
}
