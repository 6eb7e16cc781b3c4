/*
 * Hosts a tab strip bound to a swipe-locked pager of featured-product pages. setTabs builds the
 * adapter on its first call and feeds data to it on every call.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.FeatureTabViewAdapter
import com.belvarel.soco.model.FeaturedProductPojo

import java.util.ArrayList

class FeaturedProdcutTabView : FrameLayout{


    private var dynamicAdapter: FeatureTabViewAdapter? = null
    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        FrameLayout.inflate(context, R.layout.featured_tab_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Only the first call wires the pager: it keeps two pages on each side alive, links the tabs
     * and locks swiping. Later calls reuse that adapter, so their fragmentManager goes unused, and
     * every call passes from and productData to addAll.
     */
    fun setTabs(productData: ArrayList<FeaturedProductPojo>, from: String, fragmentManager: FragmentManager){
        if(dynamicAdapter == null){
            dynamicAdapter = FeatureTabViewAdapter(
                fragmentManager, from,
                productData
            )
            findViewById<ViewPagerSelfAdjust>(R.id.view_pager).adapter =
                dynamicAdapter

            findViewById<ViewPagerSelfAdjust>(R.id.view_pager).offscreenPageLimit= 2
            findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPagerSelfAdjust>(R.id.view_pager))
            findViewById<ViewPagerSelfAdjust>(R.id.view_pager).setSwipeLocked(true)

        }

        dynamicAdapter!!.addAll(from, productData)
    }
}
