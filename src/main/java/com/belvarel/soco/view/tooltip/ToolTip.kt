/*
 * Holds one tooltip's settings as read-only values taken from a Builder when build() runs, so
 * reassigning a builder field afterwards does not change a tooltip already built. Each builder
 * setter stores one value and returns the builder, so calls can chain. ToolTipLayout.addTooltip
 * reads these values to scroll, size and place the bubble.
 */
package com.belvarel.soco.view.tooltip

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * One tooltip's settings (anchor, content, width, placement, colour, pointer), made by
 * [ToolTip.Builder] and shown by [ToolTipLayout.addTooltip].
 */
class ToolTip private constructor(builder: Builder) {
    val context: Context = builder.context
    val anchor: View? = builder.anchor
    val contentView: View? = builder.contentView
    /**
     * A value of 0 or less means no fixed width: the bubble is measured up to the layout's width
     * and wraps its content.
     */
    val width: Int = builder.width
    /**
     * Only the vertical bits count: BOTTOM puts the bubble below the anchor and TOP puts it above.
     * Any other value centres it beside the anchor, with no pointer.
     */
    val gravity: Int = builder.gravity
    /**
     * Only the horizontal bits count: LEFT pins the bubble to marginLeft and RIGHT pins it to
     * marginRight. Anything else centres it on the anchor.
     */
    val screenPosition: Int = builder.screenPosition
    val color: Int = builder.color
    /**
     * The pointer is laid out 2 × pointerSize wide and pointerSize tall, so 0 leaves it with no
     * visible area.
     */
    val pointerSize: Int = builder.pointerSize
    val dismissOnTouch: Boolean = builder.dismissOnTouch
    /**
     * When set, this scroll view is scrolled before placement whenever the anchor is not fully
     * inside its visible area.
     */
    val nestedScrollView: NestedScrollView? = builder.nestedScrollView
    /**
     * Each margin applies in one case only: left and right with LEFT or RIGHT screenPosition, top
     * when below, bottom when above.
     */
    val marginLeft: Int = builder.marginLeft
    val marginTop: Int = builder.marginTop
    val marginRight: Int = builder.marginRight
    val marginBottom: Int = builder.marginBottom

    class Builder(val context: Context) {
        internal var anchor: View? = null
        internal var contentView: View? = null
        internal var width: Int = 0
        internal var gravity: Int = Gravity.BOTTOM
        internal var screenPosition: Int = Gravity.CENTER
        internal var color: Int = 0
        internal var pointerSize: Int = 0
        internal var dismissOnTouch: Boolean = true
        internal var nestedScrollView: NestedScrollView? = null
        internal var marginLeft = 0
        internal var marginTop = 0
        internal var marginRight = 0
        internal var marginBottom = 0

        fun anchor(view: View?) = apply { anchor = view }
        fun contentView(view: View?) = apply { contentView = view }
        fun width(width: Int) = apply { this.width = width }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun screenPosition(position: Int) = apply { screenPosition = position }
        fun color(color: Int) = apply { this.color = color }
        fun pointerSize(size: Int) = apply { pointerSize = size }
        fun dismissOnTouch(dismiss: Boolean) = apply { dismissOnTouch = dismiss }
        fun nestedScrollView(view: NestedScrollView?) = apply { nestedScrollView = view }
        fun setMargin(left: Int, top: Int, right: Int, bottom: Int) = apply {
            marginLeft = left; marginTop = top; marginRight = right; marginBottom = bottom
        }
        fun build() = ToolTip(this)
    }
}
