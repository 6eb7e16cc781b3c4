/*
 * Sizes the drawable once in the constructor, then reports its width to layout. It widens the
 * line's font metrics when the icon is taller than the text, so draw can centre the icon on the
 * middle of the ascent-to-descent band. The !! throws if the drawable resource cannot be loaded.
 */
package com.belvarel.soco.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

/**
 * An icon drawn [textSizePx] pixels square and centred on the text line.
 */
class CenteredImageSpan(context: Context, drawableRes: Int, private val textSizePx: Float) :
    ImageSpan(ContextCompat.getDrawable(context, drawableRes)!!.apply {
        setBounds(0, 0, textSizePx.toInt(), textSizePx.toInt())
    }) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            // For example, ascent -30 and descent 10 give -30 + 40 / 2 = -10.
            val centerY = pfm.ascent + (pfm.descent - pfm.ascent) / 2
            fm.ascent = minOf(pfm.ascent, centerY - bounds.height() / 2)
            fm.descent = maxOf(pfm.descent, centerY + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The advance width is bounds.right, which is textSizePx cut to an int.
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val pfm = paint.fontMetricsInt
        // For example, baseline 100, ascent -30, descent 10 and icon height 24 give 100 - 10 - 12
        // = 78, so the icon spans 78 to 102 around the text middle at 90.
        val transY = y + (pfm.descent + pfm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
