/*
 * Lists recently searched keywords in a RecyclerView, replacing the list wholesale on load and
 * animating single removals. Each row is bound with its keyword, the click listener and its
 * position.
 */
package com.belvarel.soco.globalsearch.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.globalsearch.viewholders.RecentlySearchedViewHolder
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

import java.util.ArrayList

class RecentlySearchedAdapter constructor(val onClickListener: AdapterOnClickListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewAttached: RecyclerView? = null
    private val list = ArrayList<SearchKeyword>()

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewAttached = recyclerView
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ) = RecentlySearchedViewHolder.inflate(viewGroup.context, viewGroup, false)

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        when (viewHolder) {
            is RecentlySearchedViewHolder -> viewHolder.bind(list[position], onClickListener, position)
        }
    }

    fun addAll(list: List<SearchKeyword>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy, so a caller that edits it must also notify the
     * adapter.
     */
    fun getData(): ArrayList<SearchKeyword> {
        return list
    }

    /**
     * Matches by SearchKeyword equality, and a keyword not in the list is ignored. The position is
     * read before removal so the right row animates out; with duplicates, only the first match is
     * removed.
     */
    fun remove(data: SearchKeyword) {
        if (list.contains(data)) {
            val pos = list.indexOf(data)
            list.remove(data)
            notifyItemRemoved(pos)
        }
    }

}
