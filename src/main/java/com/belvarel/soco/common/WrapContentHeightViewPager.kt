/*
 * A ViewPager whose height follows its content rather than the parent's height spec. onMeasure
 * first measures every child at its natural height and sizes the pager to the tallest one. If
 * measureCurrentView has registered a view that is still a child, the pager is then sized exactly
 * to that view's height instead. measureCurrentView stores the view and requests a layout, so
 * calling it whenever the shown page changes makes the pager resize to fit that page.
 */
package com.belvarel.soco.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager : ViewPager {
    private var mCurrentView: View? = null
    private var mCurrentPagePosition = 0


    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    private fun setOnPageChangeListener() {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentPagePosition = position
                requestLayout()
            }

        })
    }



    fun measureCurrentView(currentView: View) {
        mCurrentView = currentView
        requestLayout()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        var maxHeight = 0
        var height: Int

        // Measure each child view which is not null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                // UNSPECIFIED lets each child report its natural height instead of being limited
                // by the pager's incoming height spec.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            }

            // Getting the maximum height among all of the child views
            height = child.measuredHeight
            if (height > maxHeight) {
                maxHeight = height
            }
        }

        // Set the height as maximum height
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))


        // Set the height as per the current view height
        val childCount1 = getChildCount()
        for (i in 0 until childCount1) {
            val view = getChildAt(i)
            // The tallest-child height is replaced only when the registered view is still among
            // the children; otherwise the maximum stays.
            if (mCurrentView != null && mCurrentView == view) {
                mCurrentView?.isDrawingCacheEnabled = true
                mCurrentView?.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                maxHeight = mCurrentView?.measuredHeight!!
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
            }
        }

        // Applies whichever height won: children of 300 and 500 px give 500, unless the registered
        // view measured 300, in which case 300 is used.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
    }

}
