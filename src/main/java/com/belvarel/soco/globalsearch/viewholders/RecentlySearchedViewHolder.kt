/*
 * A search-history row shows one recent keyword with a cross icon. Taps on both report to one
 * AdapterOnClickListener, which gets the tapped view, this holder and the position from bind. The
 * listener can then tell selecting a keyword from removing it.
 */
package com.belvarel.soco.globalsearch.viewholders


import com.belvarel.soco.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

class RecentlySearchedViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Lazy, so each view is looked up on first access and then cached for later binds.
     */
    val cancel: ImageView by lazy { itemView.findViewById<ImageView>(com.belvarel.soco.R.id.cross) }
    val tag: TextView by lazy { itemView.findViewById<TextView>(R.id.text) }

    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean): RecentlySearchedViewHolder =
            RecentlySearchedViewHolder(LayoutInflater.from(context).inflate(com.belvarel.soco.R.layout.view_adapter_recently_searched, viewGroup, attachToRoot))
    }

    /**
     * Position defaults to -1 and is passed on unchanged. With a null listener, taps on either
     * view do nothing.
     */
    fun bind(data: SearchKeyword, onClickListener: AdapterOnClickListener? = null, position: Int = -1) {
        // With a null or empty keyword the text and listeners are cleared, so a recycled row
        // does not keep its earlier ones.
        if (!data.keyword.isNullOrEmpty()) {
            tag.text = data.keyword
            tag.setOnClickListener {
                onClickListener?.adapterOnClick(data, tag, this, position)
            }
            cancel.setOnClickListener {
                onClickListener?.adapterOnClick(data, cancel, this, position)
            }
        } else {
            tag.text = ""
            tag.setOnClickListener(null)
            cancel.setOnClickListener(null)
        }

    }
}
