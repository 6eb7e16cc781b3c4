/*
 * Shows a search-history keyword with a remove cross, as a custom FrameLayout inflated from a
 * layout resource. setData fills the text and wires two click listeners. Those listeners do not
 * change data themselves. They post SearchKeywordEvent messages on the default EventBus, one to
 * open a search for the keyword and one to remove it by id, and subscribers elsewhere act on them.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.SearchHistory.SearchKeywordEvent

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class TextItemWithCross : FrameLayout {

    /**
     * Assigned in init during construction, so it is ready before setData is called.
     */
    internal lateinit var viewHolder: ViewHolder

    private var ctx: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context

        // Attaches the inflated children directly to this view.
        inflate(context, R.layout.text_item_with_cross, this)
        // RecyclerView.ViewHolder is used here only to cache child view lookups.
        viewHolder = ViewHolder(this)
    }

    fun setData(searchKeyword: SearchKeyword) {

        var keyword = searchKeyword.keyword

        // For a null or empty keyword, the text and the open-search listener are left untouched.
        if (keyword != null && keyword.isNotEmpty()) {
            // Show the keyword with its first letter capitalised
            viewHolder.text.text = if (keyword.isNotEmpty())
                // Capitalises only the first character, for example "red shoes" becomes "Red
                // shoes"; Locale.ROOT keeps the result independent of the device language.
                keyword[0].toString()
                        .uppercase(Locale.ROOT)
                        .plus(
                                keyword.substring(1)
                        )
            else
                keyword

            viewHolder.textItemLayout.setOnClickListener {
                EventBus.getDefault()
                        .post(
                                SearchKeywordEvent(
                                        SearchKeywordEvent.OPEN_SEARCH,
                                        searchKeyword.keyword
                                )
                        )
            }
        }

        // The cross is wired for every keyword, but searchKeyword.id must be non-null when tapped
        // or the !! throws.
        viewHolder.cross.setOnClickListener {

            EventBus.getDefault().post(
                    SearchKeywordEvent(
                            SearchKeywordEvent.REMOVE_KEYWORD,
                            searchKeyword.id!!
                    )
            )
        }


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val text: TextView = view.findViewById(com.belvarel.soco.R.id.text)
        val cross: ImageView = view.findViewById(R.id.cross)
        val textItemLayout: LinearLayout = view.findViewById(R.id.textItemLayout)
    }
}
