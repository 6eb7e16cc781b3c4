/*
 * A ViewPager that, when its parent does not fix its height, measures each page at its natural
 * height and sets its own height exactly to the tallest page.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class HeightWrappingViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var mode = MeasureSpec.getMode(heightMeasureSpec)
        // Unspecified means that the ViewPager is in a ScrollView WRAP_CONTENT.
        // At Most means that the ViewPager is not in a ScrollView WRAP_CONTENT.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            var height = 0
            // The first super call lets the ViewPager measure and populate its pages, so
            // childCount reflects them before the loop.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val n = childCount
            for (i in 0 until n) {
                val child = getChildAt(i)
                // Each page is measured with an unbounded height to get its natural height. For
                // pages of 200px and 350px, the pager's height becomes exactly 350px.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height) height = h
            }
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        // With an EXACTLY height spec, the loop is skipped and the parent's spec is passed through
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
