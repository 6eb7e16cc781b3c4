// Stand-in for jkcarino rtexteditorview (not served): a rich-text editor (an EditText kept as HTML) with colours, links, undo/redo; html returns the text as HTML.
package com.jkcarino.rtexteditorview

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The library's editor is a WebView that edits HTML through JavaScript; here the content lives in
 * an EditText and html converts its spans with android.text.Html, so only markup that Html handles
 * survives a round trip.
 */
class RTextEditorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnTextChangeListener {
        fun onTextChanged(text: String)
    }

    private val editor = EditText(context).apply {
        gravity = Gravity.TOP or Gravity.START
        background = null
    }
    private var listener: OnTextChangeListener? = null
    private val undoStack = ArrayDeque<CharSequence>()
    private val redoStack = ArrayDeque<CharSequence>()
    private var restoring = false
    private var before: CharSequence = ""

    init {
        addView(editor, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        editor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before = SpannableStringBuilder(s ?: "")
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!restoring) {
                    undoStack.addLast(before)
                    redoStack.clear()
                }
                listener?.onTextChanged(html)
            }
        })
    }

    /** The content as HTML; setting it replaces the content. */
    var html: String
        get() = Html.toHtml(editor.text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        set(value) = editor.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY))

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        this.listener = listener
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        editor.onFocusChangeListener = l
    }

    /** Private mode for the keyboard: it should not learn from what is typed. */
    fun setIncognitoModeEnabled(enabled: Boolean) {
        editor.imeOptions = if (enabled) editor.imeOptions or android.view.inputmethod.EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
        else editor.imeOptions and android.view.inputmethod.EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING.inv()
    }

    /** Colours the selected text. */
    fun setTextColor(color: Int) = styleSelection(ForegroundColorSpan(color))

    /** Highlights the selected text. */
    fun setTextBackgroundColor(color: Int) = styleSelection(BackgroundColorSpan(color))

    /** Inserts [title] at the cursor as a link to [url]. */
    fun insertLink(title: String, url: String) {
        val text = title.ifEmpty { url }
        val start = editor.selectionStart.coerceAtLeast(0)
        val end = editor.selectionEnd.coerceAtLeast(start)
        val link = SpannableStringBuilder(text)
        link.setSpan(URLSpan(url), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        editor.text.replace(start, end, link)
    }

    fun undo() {
        val previous = undoStack.removeLastOrNull() ?: return
        redoStack.addLast(SpannableStringBuilder(editor.text))
        restore(previous)
    }

    fun redo() {
        val next = redoStack.removeLastOrNull() ?: return
        undoStack.addLast(SpannableStringBuilder(editor.text))
        restore(next)
    }

    /** Empties the editor. */
    fun clear() {
        editor.setText("")
    }

    /** Releases the editor: content, history and listener are dropped. */
    fun destroy() {
        listener = null
        undoStack.clear()
        redoStack.clear()
        editor.text.clear()
    }

    private fun restore(text: CharSequence) {
        restoring = true
        editor.setText(text)
        editor.setSelection(editor.text.length)
        restoring = false
    }

    private fun styleSelection(span: Any) {
        val start = editor.selectionStart
        val end = editor.selectionEnd
        if (start < 0 || end <= start) return
        editor.text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        listener?.onTextChanged(html)
    }
}
