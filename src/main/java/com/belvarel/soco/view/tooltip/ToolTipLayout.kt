/*
 * Adds each ToolTip to this FrameLayout as a new child. The child is a vertical LinearLayout
 * holding a rounded body and a PointerView, and its left and top margins come from the anchor's
 * window position minus this layout's. Bubbles build up until one of the dismiss methods removes
 * every child at once or fades each out. Positions come from getLocationInWindow, so they line up
 * only when the anchor and this layout are in the same window.
 */
package com.belvarel.soco.view.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Overlay that shows [ToolTip]s: each one is a coloured bubble holding its content view, placed
 * below, above or beside its anchor with a pointer towards the anchor.
 */
class ToolTipLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun addTooltip(tooltip: ToolTip) {
        // With no anchor nothing is added at all.
        val anchor = tooltip.anchor ?: return
        tooltip.nestedScrollView?.let { scroll ->
            val rect = Rect()
            anchor.getDrawingRect(rect)
            // Converts the anchor's bounds into the scroll view's content coordinates, so they can
            // be compared with scrollY.
            scroll.offsetDescendantRectToMyCoords(anchor, rect)
            // Scrolls only when part of the anchor lies outside [scrollY, scrollY + height], and
            // then puts the anchor's top at the top of the scroll view. The scroll happens before
            // the window positions below are read.
            if (rect.top < scroll.scrollY || rect.bottom > scroll.scrollY + scroll.height) scroll.scrollTo(0, rect.top)
        }
        // Masking ignores the horizontal bits, so BOTTOM|START still counts as below.
        // CENTER_VERTICAL leaves both flags false.
        val below = tooltip.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
        val above = tooltip.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP
        val bubble = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val body = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(tooltip.color)
                cornerRadius = 8 * resources.displayMetrics.density
            }
        }
        tooltip.contentView?.let { content ->
            (content.parent as? ViewGroup)?.removeView(content)
            body.addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // The pointer points up only when the bubble is below the anchor. In every other case it
        // is drawn pointing down.
        val pointer = PointerView(context, tooltip.color, below)
        val pointerParams = LinearLayout.LayoutParams(tooltip.pointerSize * 2, tooltip.pointerSize)
        // Above the anchor, the pointer goes under the body. Below it, the pointer goes on top.
        // Beside it, only the body is added, so both tips aim at the anchor.
        if (above) {
            bubble.addView(body); bubble.addView(pointer, pointerParams)
        } else if (below) {
            bubble.addView(pointer, pointerParams); bubble.addView(body)
        } else {
            bubble.addView(body)
        }
        // A tap on any bubble clears every tooltip in this layout, not just its own.
        if (tooltip.dismissOnTouch) bubble.setOnClickListener { dismiss() }

        val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
        val ownPos = IntArray(2).also { getLocationInWindow(it) }
        val anchorX = anchorPos[0] - ownPos[0]
        val anchorY = anchorPos[1] - ownPos[1]
        // Falls back to the display width while this layout has not been measured yet.
        val maxWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        // A fixed width is capped at maxWidth and measured EXACTLY. Otherwise the bubble is
        // measured AT_MOST maxWidth, and its height is left unbounded.
        val bubbleWidth = if (tooltip.width > 0) minOf(tooltip.width, maxWidth) else maxWidth
        bubble.measure(
            MeasureSpec.makeMeasureSpec(bubbleWidth, if (tooltip.width > 0) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val w = bubble.measuredWidth
        val h = bubble.measuredHeight
        val anchorCenterX = anchorX + anchor.width / 2
        // Example: anchorCenterX 100, w 300, maxWidth 1080 gives 100 − 150 = −50, which is clamped
        // to 0. maxOf(0, …) keeps the range valid when w exceeds maxWidth, because coerceIn throws
        // when its maximum is below its minimum.
        val left = when (tooltip.screenPosition and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> tooltip.marginLeft
            Gravity.RIGHT -> maxWidth - w - tooltip.marginRight
            else -> (anchorCenterX - w / 2).coerceIn(0, maxOf(0, maxWidth - w))
        }
        val top = when {
            // Example: anchorY 400, anchor height 50, marginTop 10 gives top = 460.
            below -> anchorY + anchor.height + tooltip.marginTop
            // Subtracts the bubble's measured height, so the bubble's bottom sits marginBottom
            // above the anchor's top.
            above -> anchorY - h - tooltip.marginBottom
            else -> anchorY + anchor.height / 2 - h / 2
        }
        // Centres the pointer on the anchor. Example: anchorCenterX 100, left 0, pointerSize 12
        // gives 88, so the pointer spans 88–112 around x = 100. The clamp keeps it inside the
        // bubble. pointerParams is the same object already given to addView, so this margin
        // applies at the bubble's next layout.
        pointerParams.leftMargin = (anchorCenterX - left - tooltip.pointerSize)
            .coerceIn(0, maxOf(0, w - tooltip.pointerSize * 2))
        addView(bubble, LayoutParams(w, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = left
            // Clamped so a bubble above an anchor near the top starts at the layout's top edge.
            topMargin = maxOf(0, top)
        })
    }

    /** Removes every tooltip shown. */
    fun dismiss() {
        // This removes every child of this layout, including bubbles and any other view.
        removeAllViews()
    }

    /** Removes every tooltip shown, fading them out when [animate] is true. */
    fun dismiss(animate: Boolean) {
        if (!animate) {
            dismiss()
            return
        }
        // Each child fades over 200 ms and removes itself only in the end action, so the children
        // stay in place while the loop indexes them.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.animate().alpha(0f).setDuration(200).withEndAction { removeView(child) }.start()
        }
    }

    /** The small triangle between bubble and anchor, pointing up when the bubble is below. */
    private class PointerView(context: Context, color: Int, private val up: Boolean) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            // The path is a reused field, so it is cleared before each draw.
            path.reset()
            val w = width.toFloat()
            val h = height.toFloat()
            if (up) {
                // Pointing up, the base runs along the bottom edge and the tip sits at the top
                // centre. Pointing down mirrors this.
                path.moveTo(0f, h); path.lineTo(w / 2, 0f); path.lineTo(w, h)
            } else {
                path.moveTo(0f, 0f); path.lineTo(w / 2, h); path.lineTo(w, 0f)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
