/*
 * Collapses long text in a TextView behind a clickable label, using the settings of its Builder.
 * addReadMoreTo decides whether the text is too long: by character count at once, or by laid-out
 * lines after the next layout pass. showCollapsed then writes the cut text with an ellipsis and
 * the "more" span. Tapping that span either calls expand, which writes the full text with an
 * optional "less" span that calls addReadMoreTo again, or only passes the full text to the
 * callback.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * Cuts a TextView's text to a number of lines or characters and adds a clickable "more" label;
 * the label expands the text in place (with a "less" label to fold it again) or, with
 * showBottomSheet, only hands the full text to the [ReadMoreCallBack].
 */
class ReadMoreOption private constructor(private val builder: Builder) {

    /**
     * Read on every label tap, so a callback set after the text is shown still receives later
     * taps.
     */
    private var callBack: ReadMoreCallBack? = null

    interface ReadMoreCallBack {
        fun onClick(text: String)
    }

    fun setReadMoreCallBack(callBack: ReadMoreCallBack?) {
        this.callBack = callBack
    }

    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        if (builder.textLengthType == TYPE_CHARACTER) {
            // With textLength 100, a 100-character text is shown whole with no label; a
            // 150-character text keeps its first 100 characters, then "... " and the label.
            if (text.length <= builder.textLength) {
                textView.text = text
                return
            }
            showCollapsed(textView, text, builder.textLength)
            return
        }
        // Line mode needs the full text laid out before lines can be counted, so the text is set
        // first and measured in a post that runs after layout.
        textView.text = text
        textView.post {
            // Without a layout the line count is unknown, so the full text stays as set.
            val layout = textView.layout ?: return@post
            if (layout.lineCount <= builder.textLength) return@post
            // This is the offset just past the last allowed line; with textLength 3 it is the end
            // of line index 2.
            val end = layout.getLineEnd(builder.textLength - 1)
            val label = moreLabel()
            // Room is made for the label and ellipsis so the collapsed text still fits the allowed
            // lines. For example, end 120 with "read more" (9) and "... " (4) cuts at 107.
            // coerceAtLeast keeps the index from going negative.
            val cut = (end - label.length - ELLIPSIS.length).coerceAtLeast(0)
            showCollapsed(textView, text, cut)
        }
    }

    fun addReadMoreToSpan(textView: TextView, text: CharSequence) {
        addReadMoreTo(textView, text)
    }

    private fun moreLabel() = builder.moreLabel + if (builder.showArrow) " \u25BE" else ""

    private fun showCollapsed(textView: TextView, text: CharSequence, cut: Int) {
        // The ellipsis always follows the cut, and start marks where the label begins, after an
        // optional space, for the click and font spans.
        val shown = SpannableStringBuilder(text.subSequence(0, cut)).append(ELLIPSIS)
        if (builder.showMargin) shown.append(" ")
        val start = shown.length
        shown.append(moreLabel())
        // In bottom-sheet mode the text stays collapsed and only the callback sees the full text;
        // otherwise the text expands first and the callback is told afterwards.
        shown.setSpan(labelSpan(builder.moreLabelColor) {
            if (builder.showBottomSheet) {
                callBack?.onClick(text.toString())
            } else {
                expand(textView, text)
                callBack?.onClick(text.toString())
            }
        }, start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setFont(textView, shown, start)
        textView.text = shown
        // LinkMovementMethod is what lets the ClickableSpan react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun expand(textView: TextView, text: CharSequence) {
        // The delayed transition animates the parent while the view grows with the new text.
        if (builder.expandAnimation) (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        // An empty less-label shows the full text with no way to fold it again.
        if (builder.lessLabel.isEmpty()) {
            textView.text = text
            return
        }
        val shown = SpannableStringBuilder(text)
        if (builder.lessLabelNewLine) shown.append("\n")
        val start = shown.length
        shown.append(builder.lessLabel + if (builder.showArrow) " \u25B4" else "")
        // Folding calls addReadMoreTo again, so the collapse is worked out afresh from the same
        // text and settings.
        shown.setSpan(labelSpan(builder.lessLabelColor) { addReadMoreTo(textView, text) },
            start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setFont(textView, shown, start)
        textView.text = shown
    }

    private fun setFont(textView: TextView, text: SpannableStringBuilder, start: Int) {
        // 0 means no font was chosen; when one is, the typeface span covers only the label, from
        // start to the end.
        if (builder.fontRes == 0) return
        val typeface: Typeface = ResourcesCompat.getFont(textView.context, builder.fontRes) ?: return
        text.setSpan(TypefaceSpan(typeface), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Colour and underline are applied at draw time, so the more and less labels each keep their
     * own colour.
     */
    private fun labelSpan(color: Int, onClick: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = builder.labelUnderLine
        }
    }

    /**
     * build hands this builder itself to the option, which reads its fields on each use, so later
     * changes to the builder take effect.
     */
    class Builder(private val context: Context) {
        internal var textLength = 100
        internal var textLengthType = TYPE_CHARACTER
        internal var moreLabel = "read more"
        internal var lessLabel = "read less"
        internal var lessLabelNewLine = true
        internal var moreLabelColor = -0xbbbbbc
        internal var lessLabelColor = -0xbbbbbc
        internal var labelUnderLine = false
        internal var fontRes = 0
        internal var showArrow = false
        internal var expandAnimation = false
        internal var showMargin = true
        internal var showBottomSheet = false

        /** [type] is [TYPE_LINE] or [TYPE_CHARACTER]. */
        fun textLength(length: Int, type: Int) = apply { textLength = length; textLengthType = type }
        fun moreLabel(label: String) = apply { moreLabel = label }
        fun lessLabel(label: String) = apply { lessLabel = label; lessLabelNewLine = true }
        /**
         * Same effect as moreLabel, since the more label is never put on a new line.
         */
        fun moreLabelWithoutNewLine(label: String) = apply { moreLabel = label }
        /**
         * Unlike lessLabel, this keeps the less label on the same line as the full text.
         */
        fun lessLabelWithoutNewLine(label: String) = apply { lessLabel = label; lessLabelNewLine = false }
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int) = apply { lessLabelColor = color }
        fun labelUnderLine(underline: Boolean) = apply { labelUnderLine = underline }
        fun setFont(fontRes: Int) = apply { this.fontRes = fontRes }
        fun showArrow(show: Boolean) = apply { showArrow = show }
        fun expandAnimation(animate: Boolean) = apply { expandAnimation = animate }
        fun showMargin(show: Boolean) = apply { showMargin = show }
        fun showBottomSheet(show: Boolean) = apply { showBottomSheet = show }
        fun build() = ReadMoreOption(this)
    }

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_CHARACTER = 2
        /**
         * The trailing space is part of the length subtracted at the line-mode cut.
         */
        private const val ELLIPSIS = "... "
    }
}
