/*
 * Lists trending search terms as plain strings and binds each one into a TrendingSearchViewHolder
 * inflated from a single layout. addAll replaces the terms together with the productEmpty text
 * that is passed to every row. Rows get the listener set through
 * setTrendingAdapterOnClickListener, or the constructor listener when none has been set.
 */
package com.belvarel.soco.globalsearch.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.globalsearch.viewholders.TrendingSearchViewHolder
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

class TrendingSearchAdapter(val onClickListener: AdapterOnClickListener?=null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listenerTrending: AdapterOnClickListener? = null
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently created
     * holder.
     */
    private lateinit var trendingSearchViewHolder: TrendingSearchViewHolder
    private val list = ArrayList<String>()
    private var productEmpty: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<String>, productEmpty: String = "") {
        this.list.clear()
        this.list.addAll(list)
        this.productEmpty = productEmpty
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TrendingSearchViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TrendingSearchViewHolder).bind(list[position], listenerTrending ?: onClickListener, position,  productEmpty)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.view_adapter_trending_searched,
                viewGroup,
                false
            )
        trendingSearchViewHolder = TrendingSearchViewHolder(view)
        return trendingSearchViewHolder
    }

    /**
     * Takes priority over the constructor listener, but only for rows bound after this call,
     * because nothing is redrawn here.
     */
    fun setTrendingAdapterOnClickListener(lister: AdapterOnClickListener) {
        this.listenerTrending = lister
    }
}
