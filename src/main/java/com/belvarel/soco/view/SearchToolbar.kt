/*
 * A search bar view that sends debounced edits, search-key submissions, navigation taps and close
 * taps to registered listeners. Nothing is reported until setUpToolbar attaches the handlers; the
 * listener setters work before or after it, because the handlers read the fields only when events
 * fire. Each edit cancels and re-posts a shared TypingDelay, and only a true result from its
 * callback sends the trimmed text to onTextChanged. Programmatic text changes and explicit
 * searches cancel the pending post, so no late debounced callback follows.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.belvarel.soco.R
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.presenter.OnOkay

class SearchToolbar : FrameLayout {
    private val typingDelay = TypingDelay()
    private lateinit var ctx: Context
    private var listener: SearchToolbarListener? = null
    private var closeListener: CloseClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        ctx = context
        View.inflate(context, R.layout.search_toolbar, this)
        val array: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SearchToolbar, 0, 0
        )
        // index 1: border flag, index 0: hint text
        val hideBorder = array.getBoolean(1, true)
        // The flag defaults to true when the attribute is absent, and passing true to hideBorder
        // makes the border visible; setUpToolbar later hides it either way.
        if (hideBorder) {
            hideBorder.apply(::hideBorder)
        }
        val hint = array.getString(0)
        array.recycle()
        if (!hint.isNullOrEmpty()) {
            setHint(hint)
        }
    }

    /**
     * Used by the code-only constructor, so no styled attributes are read and the hint and border
     * keep their layout defaults.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.search_toolbar, this)
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun setUpToolbar() {
        hideBorder(false)
        findViewById<Toolbar>(R.id.toolbar_content).setNavigationOnClickListener {
            listener?.onNavigationClickListener()
        }
        findViewById<EditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancels the previous post before afterTextChanged schedules a new one, so a
                // burst of edits leaves a single pending post.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay.toLong())
            }
        })
        typingDelay.callback = object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val text = findViewById<EditText>(R.id.search).text.toString().trim()
                    listener?.let {
                        it.onTextChanged(text)
                    }
                }
            }
        }
        findViewById<EditText>(R.id.search)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The emptiness check is on the untrimmed text, so whitespace-only input
                    // passes and onSearch receives an empty string.
                    if (listener != null
                        && findViewById<EditText>(R.id.search).text.toString().isNotEmpty()
                    ) {
                        typingDelay.typingHandler.removeCallbacks(typingDelay)
                        listener?.onSearch(findViewById<EditText>(R.id.search).text.toString().trim())
                        findViewById<EditText>(R.id.search).isCursorVisible = false
                        hideKeyboard()
                    }
                    // The search action is reported as handled even when nothing was sent.
                    return@setOnEditorActionListener true
                }
                false
            }
        findViewById<ImageView>(R.id.close)
            .setOnClickListener {
                // A tap clears non-empty text; a tap on an already empty field goes to
                // closeListener instead.
                if (!findViewById<EditText>(R.id.search).text.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.search).setText("")
                    // Runs after setText because clearing the text fires the watcher, which posts
                    // a new delay; cancelling here drops it, and the empty query is sent directly
                    // instead.
                    typingDelay.typingHandler.removeCallbacks(typingDelay)
                    listener?.onTextChanged("")
                } else
                    closeListener?.onCloseClick()
            }
        // Returning false lets the EditText handle the touch normally; this only brings back the
        // cursor hidden after a search.
        findViewById<EditText>(R.id.search).setOnTouchListener { _, _ ->
            findViewById<EditText>(R.id.search).isCursorVisible = true
            false
        }
    }

    private fun hideKeyboard() {
        val imm =
            ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val editText = findViewById<EditText>(R.id.search)
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun setOnCloseClickListener(closeListener: CloseClickListener) {
        this.closeListener = closeListener
    }

    fun getQuery(): String {
        return findViewById<EditText>(R.id.search).text.toString()
    }

    fun setQuery(query: String) {
        findViewById<EditText>(R.id.search).setText(query)
        // Cancels the post the watcher schedules for this programmatic change, so setting a query
        // does not trigger a debounced onTextChanged.
        typingDelay.typingHandler.removeCallbacks(typingDelay)
    }

    /**
     * A true argument shows the border; false removes it from layout with GONE.
     */
    internal fun hideBorder(visibility: Boolean) {
        if (visibility) {
            findViewById<View>(R.id.border).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.border).visibility = View.GONE
        }
    }

    fun setHint(hint: String) {
        findViewById<EditText>(R.id.search).hint = hint
    }

    internal fun setSearchToolbarListener(listener: SearchToolbarListener) {
        this.listener = listener
    }

    fun showKeyBoard(context: Context) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            findViewById<EditText>(R.id.search),
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    interface SearchToolbarListener {
        fun onNavigationClickListener()
        fun onSearch(query: String)
        fun onTextChanged(sequence: CharSequence)
    }

    interface CloseClickListener {
        fun onCloseClick()
    }
}
