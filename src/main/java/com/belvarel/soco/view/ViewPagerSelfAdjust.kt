/*
 * A ViewPager whose swiping can be switched off and whose height follows its tallest page. When
 * locked, all three touch and scroll hooks return false, so the pager neither scrolls nor claims
 * touch events. onMeasure measures each attached page at its natural height and fixes the pager to
 * the largest.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ViewPagerSelfAdjust : ViewPager {
    private var swipeLocked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Takes effect from the next touch event, since each hook reads the flag per call.
     */
    fun setSwipeLocked(swipeLocked: Boolean) {
        this.swipeLocked = swipeLocked
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (swipeLocked) false else super.canScrollHorizontally(direction)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeLocked) false else super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeLocked) false else super.onTouchEvent(event)
    }

    // Sizes the pager to the tallest child's height
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var childDimens = 0
        for (i in 0 until this.childCount) {
            val v = getChildAt(i)
            // UNSPECIFIED lets each page report its full content height instead of being limited
            // to the pager's own height.
            v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = v.measuredHeight
            if (h > childDimens) {
                childDimens = h
            }
        }
        // For pages of 200 and 350 px the pager becomes exactly 350 px tall. With no children, or
        // with every child at zero height, the parent's spec is used unchanged.
        val heightSpec: Int = if (childDimens != 0) {
            MeasureSpec.makeMeasureSpec(childDimens, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

}
