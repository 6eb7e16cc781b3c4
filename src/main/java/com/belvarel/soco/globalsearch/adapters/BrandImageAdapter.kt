/*
 * Shows brands in a RecyclerView with a single view type and replaces the whole list on each
 * update. Each row is bound with its brand, the click listener, its position and the current
 * empty-product and search texts, so changing those texts redraws every row.
 */
package com.belvarel.soco.globalsearch.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.globalsearch.viewholders.BrandImageViewHolder
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

import java.util.ArrayList

class BrandImageAdapter constructor(
    val onClickListener: AdapterOnClickListener? = null,
    val size: Int = 22
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewAttached: RecyclerView? = null
    private val list = ArrayList<Brands>()
    private var productEmpty = ""
    private var selectedTabName = ""
    private var searchText = ""

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewAttached = recyclerView
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): BrandImageViewHolder {
        // Only the default size of 22 gives the small layout; any other value, such as 30,
        // inflates the regular one.
        return if (size == 22)
            BrandImageViewHolder.inflateSmall(viewGroup.context, viewGroup, false)
        else BrandImageViewHolder.inflate(viewGroup.context, viewGroup, false)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        when (viewHolder) {
            is BrandImageViewHolder -> viewHolder.bind(
                list[position],
                onClickListener,
                position,
                productEmpty,
                searchText
            )
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until addAll is called again.
     */
    fun addAll(list: List<Brands>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * searchKeyword defaults to empty, so calling with only data also clears the stored search
     * text.
     */
    fun setProductEmpty(data: String, searchKeyword: String = "") {
        productEmpty = data
        searchText = searchKeyword
        notifyDataSetChanged()
    }


    fun setSelectedTabName(name: String) {
        selectedTabName = name
        notifyDataSetChanged()
    }

}
