/*
 * Hosts a tab strip over a swipeable pager of search result pages, inflating its layout and
 * reporting a screen name each time it is built. The first setTabs call creates the pager adapter
 * from the hosting activity's fragment manager and links the tabs to the pager. Every call,
 * including the first, then hands the query and data type to that one adapter.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.belvarel.soco.ui.globalsearch.adapter.SearchTabViewAdapter

class SearchTabView : FrameLayout {
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.search_tab_view, this)
        BaseApplication.screenTracker("ReviewSearchResult")
    }

    private var adapter: SearchTabViewAdapter? = null
    internal fun setTabs(query: String,
                dataType: Int,
                comingFrom: String) {
        if (adapter == null) {
            // The view must be created with a GlobalSearchActivity context, or this cast throws.
            val fragmentManager = (ctx as GlobalSearchActivity).supportFragmentManager
            adapter = SearchTabViewAdapter(fragmentManager, comingFrom)
            findViewById<ViewPager>(R.id.view_pager).adapter = adapter
            // Keeps two pages on each side of the current one alive.
            findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 2
            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.view_pager))
        }
        adapter?.addAll(query, dataType)
    }
}
