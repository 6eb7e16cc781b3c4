/*
 * Hosts a view pager of product review tabs and two tab strips, built from the layout inflated at
 * construction. setData builds a ReviewProductTabAdapter from the activity's support fragment
 * manager and the given product, and sets it on the pager. It then shows tab_layout when isScanBar
 * is true and tab_layout_product_detail otherwise, and links only the visible strip to the pager.
 * The view's context must be an AppCompatActivity, or the cast in setData throws
 * ClassCastException.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ReviewProductTabAdapter
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.product.Product

class ReviewProductTabView : FrameLayout {

    private lateinit var adapter: ReviewProductTabAdapter
    /**
     * Keeps the construction context so that setData can reach the activity's fragment manager
     * later.
     */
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
        inflate(context, R.layout.review_product_tab_view, this)
    }


    internal fun setData(data: Product, isScanBar: Boolean = false) {
        val mSupportFragmentManager = (ctx as AppCompatActivity).supportFragmentManager
        adapter = ReviewProductTabAdapter(mSupportFragmentManager, data, isScanBar)
        // With state saving off, the pager saves no page position, so none is restored onto the
        // adapter set on the next line.
        findViewById<HeightWrappingViewPager>(R.id.view_pager).isSaveEnabled = false
        findViewById<HeightWrappingViewPager>(R.id.view_pager).adapter = adapter
        if (isScanBar) {
            findViewById<TabLayout>(R.id.tab_layout).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tab_layout_product_detail).visibility = View.GONE
            // Keeps three pages on each side of the current one alive, against two in the other
            // branch.
            findViewById<HeightWrappingViewPager>(R.id.view_pager).offscreenPageLimit = 3
            findViewById<TabLayout>(R.id.tab_layout).tabMode = TabLayout.MODE_SCROLLABLE
            // This call must follow the adapter assignment, since it builds the tabs from the
            // adapter's pages and then keeps the selected tab and the shown page in step.
            findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<HeightWrappingViewPager>(R.id.view_pager))
        } else {
            findViewById<TabLayout>(R.id.tab_layout).visibility = View.GONE
            findViewById<TabLayout>(R.id.tab_layout_product_detail).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tab_layout_product_detail).tabMode = TabLayout.MODE_SCROLLABLE
            findViewById<HeightWrappingViewPager>(R.id.view_pager).offscreenPageLimit = 2

            // Hide the tab indicator when there is neither usage info nor ingredients
            if (data.how_to_use.isNullOrEmpty() && data.ingredients.isNullOrEmpty()){
                findViewById<TabLayout>(R.id.tab_layout_product_detail).setSelectedTabIndicatorColor(Color.TRANSPARENT)
            }

            // A transparent indicator leaves the tabs in place, so the strip is still linked to
            // the pager here.
            findViewById<TabLayout>(R.id.tab_layout_product_detail).setupWithViewPager(findViewById<HeightWrappingViewPager>(R.id.view_pager))

        }

    }
}
