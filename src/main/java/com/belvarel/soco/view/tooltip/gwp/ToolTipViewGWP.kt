/*
 * Builds a TextView from a ToolTipGWP once, in the constructor, and wraps it in a non-focusable
 * PopupWindow. show measures that view and picks showAsDropDown offsets from the gravity.
 * showDelayed posts the same show on the anchor's queue, and remove cancels a pending post and
 * closes the popup. Tapping the text runs the optional listener first and then removes the
 * tooltip.
 */
package com.belvarel.soco.view.tooltip.gwp

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Shows a [ToolTipGWP] in a popup next to its anchor (above, below or beside it, as the gravity
 * says) until it is tapped or [remove] is called.
 */
class ToolTipViewGWP private constructor(builder: Builder) {
    private val anchor: View? = builder.anchor
    private val gravity: Int = builder.gravity
    private var clickListener: ((ToolTipViewGWP) -> Unit)? = null
    private val popup: PopupWindow
    /**
     * A single Runnable instance, so removeCallbacks in remove matches what showDelayed posted.
     */
    private val showRunnable = Runnable { show() }

    init {
        val tip = builder.toolTip
        val textView = TextView(builder.context).apply {
            text = tip?.text
            setTextColor(tip?.textColor ?: -0x1)
            // The check passes only when tip is non-null and its size is positive. The size is
            // applied in pixels.
            if ((tip?.textSize ?: 0) > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, tip!!.textSize.toFloat())
            tip?.typeface?.let { typeface = it }
            tip?.padding?.let { setPadding(it[0], it[1], it[2], it[3]) }
            background = GradientDrawable().apply {
                setColor(tip?.backgroundColor ?: 0)
                cornerRadius = (tip?.cornerRadius ?: 0).toFloat()
            }
            setOnClickListener {
                // The listener runs before remove, so the popup is still showing while it runs.
                clickListener?.invoke(this@ToolTipViewGWP)
                remove()
            }
        }
        // 0 or less gives WRAP_CONTENT.
        val width = if (builder.width > 0) builder.width else ViewGroup.LayoutParams.WRAP_CONTENT
        popup = PopupWindow(textView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            // A transparent window background, so only the TextView's rounded background is seen.
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = false
        }
    }

    fun show() {
        val anchor = anchor ?: return
        // Skips showing while the anchor is not attached to a window.
        if (anchor.windowToken == null) return
        val content = popup.contentView
        // The popup's size is needed for the offsets before it is shown. Width is capped by the
        // fixed width, or by the root view's width when popup.width is WRAP_CONTENT (−2).
        content.measure(
            View.MeasureSpec.makeMeasureSpec(if (popup.width > 0) popup.width else anchor.rootView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val w = content.measuredWidth
        val h = content.measuredHeight
        // Example: anchor width 200, popup width 120 gives 40, which centres the popup on the
        // anchor.
        val xCenter = (anchor.width - w) / 2
        // Gravity is compared exactly, so combined values such as TOP|START fall through to the
        // default below-anchor placement.
        when (gravity) {
            // showAsDropDown starts at the anchor's bottom-left. Example: anchor height 50, h 80
            // gives −130, so the popup's bottom meets the anchor's top.
            Gravity.TOP -> popup.showAsDropDown(anchor, xCenter, -anchor.height - h)
            // Example: anchor height 50, h 80 gives −65, so the popup spans −15 to 65 relative to
            // the anchor's top and shares its centre at 25.
            Gravity.START, Gravity.LEFT -> popup.showAsDropDown(anchor, -w, -(anchor.height + h) / 2)
            Gravity.END, Gravity.RIGHT -> popup.showAsDropDown(anchor, anchor.width, -(anchor.height + h) / 2)
            else -> popup.showAsDropDown(anchor, xCenter, 0)
        }
    }

    fun showDelayed(delay: Long) {
        // Does nothing without an anchor. Each call posts another run, and remove cancels all of
        // them.
        anchor?.postDelayed(showRunnable, delay)
    }

    fun remove() {
        anchor?.removeCallbacks(showRunnable)
        // Closes the popup only when it is showing, so calling remove again does nothing.
        if (popup.isShowing) popup.dismiss()
    }

    fun setOnToolTipClickedListener(listener: (ToolTipViewGWP) -> Unit) {
        clickListener = listener
    }

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var toolTip: ToolTipGWP? = null
        internal var gravity: Int = Gravity.BOTTOM
        internal var width: Int = 0

        fun withAnchor(view: View?) = apply { anchor = view }
        fun withToolTip(toolTip: ToolTipGWP?) = apply { this.toolTip = toolTip }
        fun withGravity(gravity: Int) = apply { this.gravity = gravity }
        fun withWidth(width: Int) = apply { this.width = width }
        fun build() = ToolTipViewGWP(this)
    }
}
