/*
 * Holds the text and look of one tooltip as read-only values taken from a Builder at build(). Each
 * builder setter stores one value and returns the builder, so calls chain. ToolTipViewGWP turns
 * these values into a TextView with a rounded background.
 */
package com.belvarel.soco.view.tooltip.gwp

import android.graphics.Typeface

/**
 * Text and look of one gift-with-purchase tooltip (text, colours, size, typeface, padding,
 * corners), made by [ToolTipGWP.Builder] and shown through [ToolTipViewGWP].
 */
class ToolTipGWP private constructor(builder: Builder) {
    val text: CharSequence? = builder.text
    val textColor: Int = builder.textColor
    val textSize: Int = builder.textSize
    val typeface: Typeface? = builder.typeface
    val backgroundColor: Int = builder.backgroundColor
    /**
     * Four entries in the order left, top, right, bottom.
     */
    val padding: IntArray = builder.padding
    val cornerRadius: Int = builder.cornerRadius

    class Builder {
        internal var text: CharSequence? = null
        /**
         * −0x1 has all 32 bits set. ToolTipViewGWP uses the same fallback when no tooltip is
         * given.
         */
        internal var textColor: Int = -0x1
        /**
         * 0 keeps the TextView's own size, since only positive values are applied.
         */
        internal var textSize: Int = 0
        internal var typeface: Typeface? = null
        internal var backgroundColor: Int = 0
        internal var padding = IntArray(4)
        /**
         * Pixels, applied as the background drawable's float radius.
         */
        internal var cornerRadius: Int = 0

        fun withText(text: CharSequence?) = apply { this.text = text }
        fun withTextColor(color: Int) = apply { textColor = color }
        /** Size in pixels. */
        fun withTextSize(size: Int) = apply { textSize = size }
        fun withTypeface(typeface: Typeface?) = apply { this.typeface = typeface }
        fun withBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun withPadding(left: Int, top: Int, right: Int, bottom: Int) = apply { padding = intArrayOf(left, top, right, bottom) }
        fun withCornerRadius(radius: Int) = apply { cornerRadius = radius }
        fun build() = ToolTipGWP(this)
    }
}
