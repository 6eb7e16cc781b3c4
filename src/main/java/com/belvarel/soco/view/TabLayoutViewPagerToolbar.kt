/*
 * A composite view that holds a toolbar, a TabLayout and a ViewPager. init inflates the layout and
 * caches the three child views in a ViewHolder. setupShopping connects a ShoppingPager, adds a
 * listener that resets the orders filter when the first page scrolls, keeps all tab pages alive
 * and links the tabs to the pager. It must run before any page scrolls, because that listener
 * reads the lateinit pager.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.soco.view.ToolbarSocoRegular

class TabLayoutViewPagerToolbar : FrameLayout {

    /**
     * Created in init right after inflation, so every public method can use it.
     */
    private lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    /**
     * Assigned only in setupShopping.
     */
    private lateinit var pager: ShoppingPager
    /**
     * Gate for the filter reset in onPageScrolled; any callback at a position other than zero sets
     * it back to true.
     */
    private var trigger: Boolean = true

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

        View.inflate(context, R.layout.tab_layout_view_pager_toolbar, this)

        viewHolder = ViewHolder(this)
    }


    /**
     * Looks up the three children once; it is valid only after the layout has been inflated into
     * the outer view.
     */
    inner class ViewHolder(view: View) {
        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)
        val viewPager: ViewPager = view.findViewById(R.id.view_pager)
        val toolbarSoco: ToolbarSocoRegular = view.findViewById(R.id.toolbar_soco)

    }

    private fun isToolbarLine(isOkay: Boolean) {
        viewHolder.toolbarSoco.showBottomLine(isOkay)
    }


    /**
     * Moves the pager to the given page, and through setupWithViewPager the tab selection moves
     * with it.
     */
    fun setCurrentTabLayout(currentPosition: Int) {
        viewHolder.viewPager.currentItem = currentPosition
    }

    fun setTabModeScroll() {

        viewHolder.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        viewHolder.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

    }


    /**
     * Shows the toolbar with a back icon and the given title and hides its search.
     */
    fun setToolbarSoco(text: String?) {
        viewHolder.toolbarSoco.visibility = View.VISIBLE
        viewHolder.toolbarSoco.setIconBack()
        viewHolder.toolbarSoco.showSearch(false)
        viewHolder.toolbarSoco.setTextToolbar(text)
    }

    fun setupShopping(fragmentManager: FragmentManager) {
        // Shows the toolbar's bottom line for the shopping setup.
        isToolbarLine(true)


         pager = ShoppingPager(fragmentManager, ctx)
        val tab_list = ctx.resources.getStringArray(R.array.tab_shopping)


        viewHolder.viewPager.adapter = pager

        viewHolder.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Resets the orders filter once while the first page is scrolled
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Consecutive position-0 callbacks run the reset only on the 1st call, and any
                // callback at another position re-arms it.
                if (position == 0 && trigger){
                    trigger = false
                    // pager must already hold myOrdersFragment when the first page scrolls.
                    pager.myOrdersFragment.onChangeResetFilter()
                } else if (position != 0) trigger = true
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With a limit equal to the tab count, every page stays in memory; for example, with 3
        // tabs no page is ever more than 3 away from the current one.
        viewHolder.viewPager.offscreenPageLimit = tab_list.size

        // The adapter is set before this call, so the tabs are built from the pager's pages.
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager)
        viewHolder.toolbarSoco.setToolbarForMyShopping()
    }

    /**
     * This view does not unregister on detach, so the owner must call this to stop the toolbar's
     * events.
     */
    fun unregisterEventBus() {
        viewHolder.toolbarSoco.unregisterEventBus()
    }
}
