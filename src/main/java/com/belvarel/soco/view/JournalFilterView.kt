/*
 * Filter bar for the journal article list: it inflates its own layout, shows a count, and forwards
 * sort, date and search actions to a MyJournalAdapter.OnArticleActionListener. A search submitted
 * from the keyboard goes straight to onFilterSearch. Emptying the field is reported through
 * crossButton only after a TypingDelay passes with no further typing, and flag counts those clear
 * reports since the last submitted search.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.R
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter

class JournalFilterView : FrameLayout{

    private lateinit var ctx : Context
    /**
     * Reset to 0 on each keyboard search and raised by one for each delayed clear report.
     */
    private var flag: Int = 0
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private val typingDelay = TypingDelay()
    /**
     * Holds the field's latest raw, untrimmed text, written in afterTextChanged.
     */
    private var KEYWORD_TAG = ""
    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.view_article_filter_item, this)

    }

    /**
     * Reads the LiveData's current value once; later changes do not update the counter.
     */
    fun setItemCount(itemCount: MutableLiveData<String>){
        findViewById<TextViewBrandon>(R.id.counter_article).text = itemCount.value
    }

    /**
     * Each call adds another TextWatcher to the search field and replaces the TypingDelay
     * callback.
     */
    fun setListener(listener: MyJournalAdapter.OnArticleActionListener){
        // Sort opens filter 1 and date opens filter 2.
        findViewById<LinearLayout>(R.id.filter_sort_article).setOnClickListener{
            listener.openFilter(1)
        }
        findViewById<LinearLayout>(R.id.filter_date_article).setOnClickListener{
            listener.openFilter(2)
        }

        findViewById<AppCompatEditText>(R.id.filter_search_article).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val title = findViewById<AppCompatEditText>(R.id.filter_search_article).text.toString()
                flag = 0
                // An empty submission resets flag but sends nothing, while still consuming the
                // action.
                if (title.isNotEmpty()){
                    listener.onFilterSearch(title)
                }
                true
            } else false
        }

        findViewById<AppCompatEditText>(R.id.filter_search_article).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                KEYWORD_TAG = editable.toString()
                // Only blank text schedules the delayed check, and onTextChanged has already
                // removed any earlier pending run, so rapid edits leave at most one scheduled.
                if (KEYWORD_TAG.trim().isEmpty()) {
                    typingDelay.lastTextEdit = System.currentTimeMillis()
                    typingDelay.typingHandler.postDelayed(
                        typingDelay,
                        typingDelay.getDelay()
                    )
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {}

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Cancels a pending clear check as soon as the text changes again.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }
        })

        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                Log.e("all okay", "yes")
                // KEYWORD_TAG is checked untrimmed, so whitespace-only text schedules the delay
                // but is skipped here. Example: after searching "rose", clearing the field gives
                // crossButton("", 1); typing and clearing again without searching gives
                // crossButton("", 2).
                if (isOkay && KEYWORD_TAG.isEmpty()) {
                    val title = findViewById<AppCompatEditText>(R.id.filter_search_article).text.toString().trim()
                    if (title.isEmpty()){
                        flag += 1
                        Log.e("inside calling", findViewById<AppCompatEditText>(R.id.filter_search_article).text.toString())
                        listener.crossButton(title, flag)
                    }

                }
            }
        })
    }
}
