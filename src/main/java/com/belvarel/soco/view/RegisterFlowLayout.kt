/*
 * Arranges visible children left to right and wraps them onto a new row when the next child would
 * not fit, like words in a paragraph. onMeasure measures every child, sizes the container and
 * stores one row step in lineHeightSpace. onLayout then places the children using that stored
 * step, so it relies on a measure pass having run first. Every child carries this class's own
 * LayoutParams, which hold a horizontal gap and a vertical gap.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class RegisterFlowLayout : ViewGroup {
    /**
     * Row step set at the end of onMeasure to the tallest child plus its vertical_spacing across
     * all children; onLayout uses it as one fixed step for every row.
     */
    private var lineHeightSpace = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Params of any other type fail this check, so the framework replaces them through
     * generateLayoutParams, which returns the defaults whatever it is given.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        // Defaults put 8 pixels after each child in a row and add 14 to each child's height when
        // rows are sized; the base width and height are 0.
        return LayoutParams(8, 14)
    }

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return generateDefaultLayoutParams()
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return generateDefaultLayoutParams()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var childLeft = paddingLeft
        var childTop = paddingTop
        val childCount = childCount
        for (k in 0 until childCount) {
            val v = getChildAt(k)
            if (v.visibility != GONE) {
                val childWidth = v.measuredWidth
                val childHeight = v.measuredHeight
                val lp = v.layoutParams as LayoutParams
                // Here width is the full view width from r - l, padding included, while onMeasure
                // compares against the width with padding removed.
                if (childLeft + childWidth > width) {
                    childLeft = paddingLeft
                    childTop += lineHeightSpace
                }
                v.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
                childLeft += childWidth + lp.horizontal_spacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        var height = paddingTop
        var currentWidth = paddingLeft
        var currentHeight = 0
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val childHeightMeasureSpec = if (heightMode == MeasureSpec.AT_MOST)
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
        else
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            if (child.visibility != GONE) {
                val lp = child.layoutParams as LayoutParams
                child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST), childHeightMeasureSpec)
                val childWidth = child.measuredWidth
                // currentHeight is never reset on a wrap, so it is a running maximum over every
                // child so far, not just the current row.
                currentHeight = Math.max(currentHeight, child.measuredHeight + lp.vertical_spacing)
                // With no padding, widthSize 300 and 100-wide children with spacing 8, the third
                // child sees 216 + 100 = 316 > 300 and starts a new row. A first child wider than
                // the row also wraps, which adds a row height above it.
                if (currentWidth + childWidth > widthSize) {
                    currentWidth = paddingLeft
                    height += currentHeight
                }
                currentWidth += childWidth + lp.horizontal_spacing
            }
        }
        lineHeightSpace = currentHeight
        var measuredHeight = heightSize
        // UNSPECIFIED takes the full content height, AT_MOST takes the content height capped at
        // the available size, and EXACTLY keeps heightSize. The last row is added here because
        // height only grows when a wrap happens.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            measuredHeight = height + currentHeight
        } else if (heightMode == MeasureSpec.AT_MOST) {
            val contentHeight = height + currentHeight
            if (contentHeight < heightSize) measuredHeight = contentHeight
        }
        setMeasuredDimension(widthSize, measuredHeight)
    }

    class LayoutParams(var horizontal_spacing: Int, var vertical_spacing: Int) :
        ViewGroup.LayoutParams(0, 0)
}
