package com.belvarel.soco.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height follows the view given to measureCurrentView. While swipeLocked is true,
 * user swipes are blocked in the touch and scroll checks.
 */
class HeightWrappingViewPager : ViewPager {
    private var mCurrentView: View? = null
    private var swipeLocked: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    //these two functions override the ViewPager scrolling, which it uses when a user's input has triggered it
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (!swipeLocked) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (!swipeLocked) {
            super.canScrollHorizontally(direction)
        } else false
    }


    /**
     * Stores the view to size against and asks for a new layout, so onMeasure runs again with it.
     */
    fun measureCurrentView(currentView: View) {
        mCurrentView = currentView
        requestLayout()
    }

    //function that does the magic of measuring a child view and setting it to self height
    override fun onMeasure(widthMeasureSpec: Int, oldHeightMeasureSpec: Int) {
        // The first pass measures normally. The second pass below runs only once a view has been
        // set.
        super.onMeasure(widthMeasureSpec, oldHeightMeasureSpec)
        if (mCurrentView != null) {
            //set the height of current view and do the job using makeMeasureSpec(v.getMeasuredHeight(), MeasureSpec.EXACTLY)
            mCurrentView!!.isDrawingCacheEnabled = true
            // An UNSPECIFIED height lets the view report its full content height, which then
            // becomes this pager's EXACTLY height.
            mCurrentView!!.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mCurrentView?.measuredHeight!!, MeasureSpec.EXACTLY))
        }
    }

    //function that reads swipe action done by user or programmatically only if swipeLocked is false
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While locked, returning false leaves the touch unconsumed here.
        return !swipeLocked && super.onTouchEvent(event)
    }


}
