/*
 * Shows a searched category name with the matching part set in a bold typeface, and turns a tap
 * into a request to open a search. bind builds the highlighted text. It then sets a click that
 * first notifies the optional adapter listener and then posts a SearchKeywordEvent with the
 * category name on the default EventBus.
 */
package com.belvarel.soco.globalsearch.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchKeywordEvent
import com.belvarel.soco.model.shop_global_search.CategoryItem
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

import org.greenrobot.eventbus.EventBus

import java.util.Locale

class CategorySearchedViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val text: TextView = itemView.findViewById(R.id.text)
    private val context: Context = view.context
    /**
     * The font is loaded once, on the first bind. If it resolves to null, the name is still shown,
     * just without the bold span.
     */
    private val brandonBoldFont by lazy { Utils.getFont(context, R.font.brandon_text_bold) }

    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean)
                = CategorySearchedViewHolder(
                LayoutInflater.from(context).inflate(R.layout.view_adapte_category_search, viewGroup, attachToRoot))
    }

    @SuppressLint("WrongConstant")
    fun bind(data: CategoryItem, onClickListener: AdapterOnClickListener? = null, position: Int = -1, searchedText: String){
        if (data.name.contains(searchedText, ignoreCase = true)) {
            var spannable = SpannableStringBuilder(data.name)
            // For name "Face Mask" and searchedText "mask", startCompare is 5 and endCompare is 9,
            // so only "Mask" is bolded. Only the first match in the name is highlighted.
            var startCompare = data.name.lowercase(Locale.ROOT).indexOf(searchedText.lowercase())
            var endCompare = startCompare + searchedText.length
            brandonBoldFont?.let { spannable.setSpan(CustomTypefaceSpan("",
                it
            ), startCompare, endCompare, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
            text.text = spannable
        }
        else {
            text.text = data.name
        }

        itemView.setOnClickListener {
            // The listener receives the TextView, not the whole item view, as its view argument.
            onClickListener?.adapterOnClick(data, text, this, position)
            val searchKeywordEvent = SearchKeywordEvent(SearchKeywordEvent.OPEN_SEARCH, data.name)
            EventBus.getDefault().post(searchKeywordEvent)
        }
    }
}
