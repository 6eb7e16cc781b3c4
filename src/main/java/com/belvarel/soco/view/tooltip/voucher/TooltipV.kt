/*
 * Builds a TextView in the anchor's context, styled by the builder's style resource, and wraps it
 * in a PopupWindow. The popup's focusability and outside-tap dismissal both follow cancelable.
 * Builder.show constructs and shows it in one step and returns the instance, so the caller can
 * check isShowing or dismiss it later. Offsets follow gravity exactly as in ToolTipViewGWP,
 * measured against the root view's width.
 */
package com.belvarel.soco.view.tooltip.voucher

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A text tooltip in a popup next to its anchor, styled by a TextView style resource; it can be
 * shown and dismissed again, and a cancelable one closes on an outside tap.
 */
class TooltipV private constructor(builder: Builder) {
    private val anchor: View? = builder.anchor
    private val gravity: Int = builder.gravity
    private val popup: PopupWindow

    init {
        val context = builder.anchor?.context
        // With no anchor there is no context and no TextView. The popup is then built with null
        // content, and show returns before using it.
        val textView = context?.let { TextView(it, null, 0, builder.styleRes).apply { text = builder.text } }
        // cancelable is passed as the focusable flag, and also sets outside-touch dismissal below.
        popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.cancelable).apply {
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = builder.cancelable
        }
        // A tap on the text closes it only when cancelable. Otherwise it stays until dismiss is
        // called.
        textView?.setOnClickListener { if (builder.cancelable) dismiss() }
    }

    val isShowing: Boolean
        get() = popup.isShowing

    fun show(): TooltipV {
        val anchor = anchor ?: return this
        // A second show while the popup is already showing does nothing and returns the same
        // instance.
        if (anchor.windowToken == null || popup.isShowing) return this
        val content = popup.contentView
        content.measure(
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val w = content.measuredWidth
        val h = content.measuredHeight
        val xCenter = (anchor.width - w) / 2
        // Gravity is matched exactly, so combined flags fall through to the placement below the
        // anchor.
        when (gravity) {
            Gravity.TOP -> popup.showAsDropDown(anchor, xCenter, -anchor.height - h)
            Gravity.START, Gravity.LEFT -> popup.showAsDropDown(anchor, -w, -(anchor.height + h) / 2)
            Gravity.END, Gravity.RIGHT -> popup.showAsDropDown(anchor, anchor.width, -(anchor.height + h) / 2)
            else -> popup.showAsDropDown(anchor, xCenter, 0)
        }
        return this
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    class Builder(internal val anchor: View?, internal val styleRes: Int) {
        internal var cancelable = false
        internal var gravity = Gravity.BOTTOM
        internal var text: CharSequence? = null

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setText(text: CharSequence?) = apply { this.text = text }
        /**
         * Each call builds and shows a new instance.
         */
        fun show(): TooltipV = TooltipV(this).show()
    }
}
