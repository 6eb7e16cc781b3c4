package com.belvarel.soco.soco.utils

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

/**
 * A [ViewPager.OnPageChangeListener] class which contains the necessary calls back to the provided
 * [TabLayout] so that the tab position is kept in sync.
 */
class CustomTabLayoutPageChangeListener(tabLayout: TabLayout) : ViewPager.OnPageChangeListener {
    /**
     * Held weakly so this listener does not keep the TabLayout alive. Once it is cleared, every
     * callback does nothing.
     */
    private  var mTabLayoutRef: WeakReference<TabLayout>?
    private  var mPreviousScrollState = 0
    private  var mScrollState = 0

    init {
        mTabLayoutRef = WeakReference(tabLayout)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The previous state is kept so that settling after a drag can be told apart from settling
        // that started without one.
        mPreviousScrollState = mScrollState
        mScrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val tabLayout: TabLayout? = mTabLayoutRef?.get()
        if (tabLayout != null) {
            // Only update the text selection while dragging, or while settling after
            // being dragged
            val updateText =
                mScrollState == ViewPager.SCROLL_STATE_DRAGGING || mScrollState == ViewPager.SCROLL_STATE_SETTLING && mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING
            // The indicator follows every scroll offset, but the selected text only changes when
            // updateText is true.
            tabLayout.setScrollPosition(position, positionOffset, updateText)
        }
    }

    override fun onPageSelected(position: Int) {
        val tabLayout: TabLayout? = mTabLayoutRef?.get()
        if (tabLayout != null) {
            // The !! throws if the pager has a page with no matching tab.
            tabLayout.getTabAt(position)!!.select()
        }
    }

}
