/*
 * Turns typing in one EditText into mention queries, and turns chosen users into coloured,
 * recorded mentions. A TextWatcher added at construction runs currentQuery after each edit and
 * drives both listeners. insertMentionWithHighlight replaces the typed query with the name,
 * colours it and appends it to the shared mentions list; addMentions also fills that list. Each
 * call to Builder.build attaches one more watcher to the EditText.
 */
package com.belvarel.soco.mention

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.belvarel.soco.listener.Mentionable
import com.belvarel.soco.listener.QueryListener
import com.belvarel.soco.listener.SuggestionsListener

/**
 * Watches an EditText for "@name" being typed: reports the text after "@" to the query listener
 * and asks the suggestions listener to show or hide the user list. A chosen user is put in place
 * of the typed "@query" and coloured with the highlight colour.
 */
class Mentions private constructor(
    private val context: Context,
    private val editText: EditText,
    private val highlightColorRes: Int,
    private val suggestionsListener: SuggestionsListener?,
    private val queryListener: QueryListener?
) {
    /**
     * Holds every mention inserted or added, in call order. Nothing is ever removed, and offsets
     * are recorded when added and are not shifted by later edits.
     */
    private val mentions = ArrayList<Mentionable>()

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This also runs for the replace made by insertMentionWithHighlight, which is why
                // that method hides the suggestions again at its end.
                val query = currentQuery()
                if (query == null) {
                    suggestionsListener?.displaySuggestions(false)
                } else {
                    // A bare "@" gives an empty query: the list stays hidden, but the query
                    // listener still receives "".
                    suggestionsListener?.displaySuggestions(query.isNotEmpty())
                    queryListener?.onQueryReceived(query)
                }
            }
        })
    }

    /** The word after an "@" that ends at the cursor, or null when the cursor is not in one. */
    private fun currentQuery(): String? {
        val text = editText.text?.toString() ?: return null
        val cursor = editText.selectionStart.coerceIn(0, text.length)
        val at = text.lastIndexOf('@', cursor - 1)
        if (at < 0) return null
        val word = text.substring(at + 1, cursor)
        // For "hi @ann" with the cursor at 7, at is 3 and the word is "ann". After "hi @ann bo"
        // the space makes the result null.
        if (word.any { it.isWhitespace() }) return null
        return word
    }

    fun insertMention(mention: Mentionable) {
        insertMentionWithHighlight(mention, highlightColorRes)
    }

    fun insertMentionWithHighlight(mention: Mentionable, colorRes: Int) {
        val name = mention.mentionName ?: return
        val editable = editText.text ?: return
        val cursor = editText.selectionStart.coerceIn(0, editable.length)
        val at = editable.lastIndexOf('@', cursor - 1)
        // With a live query, the "@" and the typed text are replaced; otherwise the name is
        // inserted at the cursor. Example: "hi @an", cursor 6, name "Ann" gives "hi Ann ", offset
        // 3, length 3, cursor 7.
        val start = if (at >= 0 && currentQuery() != null) at else cursor
        editable.replace(start, cursor, "$name ")
        mention.mentionOffset = start
        // The length covers only the name, not the trailing space, so the span stops before the
        // space.
        mention.mentionLength = name.length
        highlight(editable, mention, colorRes)
        mentions.add(mention)
        editText.setSelection((start + name.length + 1).coerceAtMost(editable.length))
        suggestionsListener?.displaySuggestions(false)
    }

    /**
     * Registers mentions already written in the text and colours them.
     */
    fun addMentions(list: List<Mentionable>) {
        val editable = editText.text ?: return
        val added = ArrayList<Mentionable>()
        for (mention in list) {
            val name = mention.mentionName ?: continue
            // Occurrences are checked only against mentions claimed in this call. So two entries
            // named "Ann" in "Ann and Ann" get offsets 0 and 8, and a name that is not found is
            // skipped.
            val offset = findFreeOccurrence(editable, name, added)
            if (offset < 0) continue
            mention.mentionOffset = offset
            mention.mentionLength = name.length
            highlight(editable, mention, highlightColorRes)
            added.add(mention)
            mentions.add(mention)
        }
    }

    /**
     * Returns the live backing list, so it reflects later insertions.
     */
    fun getInsertedMentions(): List<Mentionable> = mentions

    /** First standalone occurrence of [name] not already covered by one of [taken], or -1. */
    private fun findFreeOccurrence(text: CharSequence, name: String, taken: List<Mentionable>): Int {
        var from = 0
        while (from <= text.length) {
            val i = text.indexOf(name, from)
            if (i < 0) return -1
            val end = i + name.length
            // A match touching a letter or digit is part of a longer word. In "Annie Ann", "Ann"
            // at 0 is rejected and 6 is returned.
            val inWord = (i > 0 && text[i - 1].isLetterOrDigit()) ||
                (end < text.length && text[end].isLetterOrDigit())
            val covered = taken.any { i < it.mentionOffset + it.mentionLength && it.mentionOffset < end }
            if (!inWord && !covered) return i
            from = i + 1
        }
        return -1
    }

    private fun highlight(editable: Editable, mention: Mentionable, colorRes: Int) {
        // A colour of 0, the Builder default, leaves the mention uncoloured but still registered.
        if (colorRes == 0) return
        val end = (mention.mentionOffset + mention.mentionLength).coerceAtMost(editable.length)
        // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the name out of the colour.
        editable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            mention.mentionOffset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    class Builder(private val context: Context, private val editText: EditText) {
        private var highlightColorRes = 0
        private var suggestionsListener: SuggestionsListener? = null
        private var queryListener: QueryListener? = null

        fun setHighLight(colorRes: Int): Builder = apply { highlightColorRes = colorRes }

        fun suggestionsListener(listener: SuggestionsListener): Builder = apply { suggestionsListener = listener }

        fun queryListener(listener: QueryListener): Builder = apply { queryListener = listener }

        fun build(): Mentions = Mentions(context, editText, highlightColorRes, suggestionsListener, queryListener)
    }
}
