/*
 * Binds one trending-search keyword into a list row and wires its click. The keyword is shown with
 * its first character upper-cased. A click first hands the raw keyword to the optional adapter
 * listener. It then either reports the displayed text through sendKeywordSearchNotFoundData, when
 * productEmpty equals "Product Empty", or posts an OPEN_SEARCH event on the default EventBus and
 * reports the keyword through sendInitiateSearchData.
 */
package com.belvarel.soco.globalsearch.viewholders


import com.belvarel.soco.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.SearchHistory.SearchKeywordEvent
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class TrendingSearchViewHolder(private val view: View) : RecyclerView.ViewHolder(view)  {
    val text = view.findViewById<TextView>(R.id.text)

    fun bind(data: String, onClickListener: AdapterOnClickListener? = null, position: Int = -1, productEmpty:String) {
        text.text = if( data.isNotEmpty()){
            // Only the first character changes, so "lipstick" shows as "Lipstick" and "eYE" as
            // "EYE". The empty check keeps data[0] from throwing on "".
            data[0].toString().uppercase(Locale.ROOT) + data.substring(1)
        }else{
            data
        }
        view.setOnClickListener {
            onClickListener?.adapterOnClick(data, text, this, position)
            if (productEmpty == "Product Empty") {
                MixPanelEvent.SetUserAttributes.sendKeywordSearchNotFoundData(
                    "trending_search_click",
                    text.text.toString()
                )
            } else {
                // The event and the analytics call carry the raw data, not the capitalised text
                // shown in the row.
                EventBus.getDefault().post(SearchKeywordEvent(SearchKeywordEvent.OPEN_SEARCH, data))
                MixPanelEvent.SetUserAttributes.sendInitiateSearchData("trending_search_click", data)
            }
        }
    }
}
