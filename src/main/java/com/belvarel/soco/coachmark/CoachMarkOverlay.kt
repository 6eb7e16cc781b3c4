/*
 * Draws a translucent black fill over its whole area and clears a padded, rounded hole over each
 * visible target view, while taps elsewhere are absorbed. The Builder collects the targets, the
 * next and later views and a listener, and build hands the Builder to the overlay, which reads it
 * when drawing and handling touches. A click on next or later removes the overlay from its parent,
 * then calls the listener. The overlay appears only once show is called.
 */
package com.belvarel.soco.coachmark

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belvarel.soco.coachmark.utility.Utils

/**
 * A dimmed layer over the whole window with a clear hole around each target view. Built by
 * [Builder]; its "next" and "later" views close the overlay and report to the listener.
 */
class CoachMarkOverlay private constructor(context: Context, private val builder: Builder) : FrameLayout(context) {

    /**
     * Clicks on an overlay that the listener removes itself.
     */
    interface OverlayClickListener {
        fun onOverlayClick(overlay: CoachMarkOverlay)
        fun onOverlayNextClick(isAllowAccess: Boolean, overlay: CoachMarkOverlay)
    }

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#B3000000") }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val padding = Utils.dpToPx(context, 4)

    init {
        // FrameLayout skips onDraw by default. The software layer gives the view its own bitmap,
        // so CLEAR leaves transparent pixels in the dim rather than black ones.
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Being clickable, the overlay consumes taps so they do not reach the screen beneath it.
        isClickable = true
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        builder.clickNextView?.setOnClickListener {
            dismiss()
            builder.overlayClickListener?.onClickNext()
        }
        builder.clickLaterView?.setOnClickListener {
            dismiss()
            builder.overlayClickListener?.onClickLater()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false for a down event over the next or later view lets the parent offer the
        // gesture to the views below, so those views receive the tap.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && isOverActionView(ev)) return false
        return super.dispatchTouchEvent(ev)
    }

    private fun isOverActionView(ev: MotionEvent): Boolean {
        val ownRect = Rect()
        getGlobalVisibleRect(ownRect)
        // Event coordinates are local to the overlay; adding its global offset puts them in the
        // same space as the action views' global rectangles.
        val x = ownRect.left + ev.x.toInt()
        val y = ownRect.top + ev.y.toInt()
        return listOfNotNull(builder.clickNextView, builder.clickLaterView).any { view ->
            val r = Rect()
            view.isShown && view.getGlobalVisibleRect(r) && r.contains(x, y)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        val ownRect = Rect()
        getGlobalVisibleRect(ownRect)
        for (target in builder.overlayTargetViews) {
            val targetRect = Rect()
            // A target that is not visible on screen gets no hole.
            if (!target.getGlobalVisibleRect(targetRect)) continue
            // Moves the target's rectangle from global into overlay coordinates. For example, a
            // padding of 8px and a target at 100,200 to 300,260, with the overlay at 0,0, give a
            // hole from 92,192 to 308,268 with 16px corners.
            targetRect.offset(-ownRect.left, -ownRect.top)
            val hole = RectF(
                targetRect.left - padding, targetRect.top - padding,
                targetRect.right + padding, targetRect.bottom + padding
            )
            canvas.drawRoundRect(hole, padding * 2, padding * 2, clearPaint)
        }
    }

    /**
     * Adds the overlay on top of [parent] (usually the window's decor view).
     */
    fun show(parent: ViewGroup) {
        // Adds the view only when it is not already attached, so calling show twice does not add
        // it twice.
        if (this.parent == null) parent.addView(this)
        // The later/next views belong to the screen below; touches on them pass through the overlay.
        builder.clickNextView?.bringToFront()
        builder.clickLaterView?.bringToFront()
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    class Builder(private val context: Context) {
        internal var overlayTargetViews: List<View> = emptyList()
        internal var clickNextView: View? = null
        internal var clickLaterView: View? = null
        internal var overlayClickListener: com.belvarel.soco.coachmark.OverlayClickListener? = null

        fun setOverlayTargetView(view: View?): Builder = apply { overlayTargetViews = listOfNotNull(view) }

        /**
         * Several targets, each with its own hole; null entries are skipped.
         */
        fun setOverlayTargetView(views: List<View?>): Builder = apply { overlayTargetViews = views.filterNotNull() }

        fun setClickNext(view: View?): Builder = apply { clickNextView = view }

        fun setClickLater(view: View?): Builder = apply { clickLaterView = view }

        fun setOverlayClickListener(listener: com.belvarel.soco.coachmark.OverlayClickListener?): Builder =
            apply { overlayClickListener = listener }

        fun build(): CoachMarkOverlay = CoachMarkOverlay(context, this)
    }
}
