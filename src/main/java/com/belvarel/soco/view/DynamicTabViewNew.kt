/*
 * Hosts a tab strip bound to a pager of category pages, and every constructor inflates the same
 * layout. setTabs must be called with a child fragment manager before the pager is used. The first
 * call builds the adapter and wires the pager to the tab layout. Each call then hands its
 * categories to that one adapter.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DynamicTabViewAdapterNew
import com.belvarel.soco.model.bestseller.BestSellerPojoIdCategory

class DynamicTabViewNew : FrameLayout{
    private lateinit var dynamicAdapter : DynamicTabViewAdapterNew

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    private fun init(context: Context){
        inflate(context, R.layout.dynamic_tab_view, this)
    }

    internal fun setTabs(data: List<BestSellerPojoIdCategory>, from: String,childFragmentManager: FragmentManager){
        // Setup runs only once, and later calls go straight to addAll on the existing adapter.
        if (!::dynamicAdapter.isInitialized){
            dynamicAdapter = DynamicTabViewAdapterNew(childFragmentManager)
            findViewById<ViewPagerSelfAdjust>(R.id.viewPager).adapter = dynamicAdapter
            findViewById<ViewPagerSelfAdjust>(R.id.viewPager).offscreenPageLimit = -1
            findViewById<TabLayout>(R.id.tab_layout_product).setupWithViewPager(findViewById<ViewPagerSelfAdjust>(R.id.viewPager))
            findViewById<ViewPagerSelfAdjust>(R.id.viewPager).setSwipeLocked(true)
        }
        // The title row is only ever made visible here and never hidden again.
        if (from == "BEST_SELLER"){
            findViewById<TitleContent>(R.id.titleContent).visibility = View.VISIBLE
        }
        dynamicAdapter.addAll(data,from)
    }

    fun setTitle(title: String){
        findViewById<TitleContent>(R.id.titleContent).viewHolder.txt_title.text = title
    }
}
