// Stand-in for com.dinuscxj:ellipsizetextview (not served): a TextView that cuts its text to its max lines and ends it with a given (clickable) ellipsis text.
package com.dinuscxj.ellipsize

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * On each measure, when the full text needs more than maxLines lines, a binary search finds the
 * longest prefix that still fits once the ellipsis and the kept tail are appended; the cutting
 * flag stops setCut's own setText from replacing fullText.
 */
open class EllipsizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var ellipsizeText: CharSequence? = null
    private var ellipsizeIndex = 0
    private var fullText: CharSequence? = null
    private var cutting = false

    /** [ellipsizeIndex] counts characters kept after the ellipsis, from the end of the text. */
    fun setEllipsizeText(ellipsizeText: CharSequence?, ellipsizeIndex: Int) {
        this.ellipsizeText = ellipsizeText
        this.ellipsizeIndex = ellipsizeIndex
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!cutting) fullText = text
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val full = fullText ?: text
        val ellipsis = ellipsizeText
        val width = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        if (full != null && ellipsis != null && maxLines in 1 until Int.MAX_VALUE && width > 0) {
            setCut(if (lines(full, width) > maxLines) cutToFit(full, ellipsis, width) else full)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun lines(text: CharSequence, width: Int): Int =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding).build().lineCount

    private fun cutToFit(full: CharSequence, ellipsis: CharSequence, width: Int): CharSequence {
        val tailStart = (full.length - ellipsizeIndex).coerceIn(0, full.length)
        val tail = full.subSequence(tailStart, full.length)
        var low = 0
        var high = tailStart
        while (low < high) {
            val mid = (low + high + 1) / 2
            if (lines(build(full, mid, ellipsis, tail), width) <= maxLines) low = mid else high = mid - 1
        }
        return build(full, low, ellipsis, tail)
    }

    private fun build(full: CharSequence, end: Int, ellipsis: CharSequence, tail: CharSequence) =
        SpannableStringBuilder(full.subSequence(0, end)).append(ellipsis).append(tail)

    private fun setCut(text: CharSequence) {
        if (text.toString() == getText().toString()) return
        cutting = true
        super.setText(text, BufferType.SPANNABLE)
        cutting = false
    }
}
