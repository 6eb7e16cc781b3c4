/*
 * Shows pickup store search results using a single view type. Each row is bound through
 * StoreSearchViewHolder, which also receives this adapter and the click listener. addData replaces
 * the list and redraws everything, and the last row's divider is made invisible.
 */
package com.belvarel.soco.ui.store_pickup.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.ui.store_pickup.view_holders.StoreSearchViewHolder

class StoreSearchAdapter(
        val onClickListener: StoreAdapterOnClickListener,
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list: ArrayList<PickupStoreLocation> = ArrayList()
    /**
     * This class never sets selectedStore itself; bind receives the adapter, so the holders can
     * reach it.
     */
    var selectedStore: PickupStoreLocation? = null
    private var recyclerViewAttached: RecyclerView? = null


    fun addData(data: List<PickupStoreLocation>) {
        // The data is copied before the list is cleared, so passing a list that shares storage
        // with this one still works.
        val newList = ArrayList(data)
        this.list.clear()
        this.list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewAttached = recyclerView
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only StoreSearchViewHolder rows are bound; a holder of any other type is left untouched.
        if (viewHolder is StoreSearchViewHolder) {
            viewHolder.bind(list[position], this, onClickListener, position)
            // position + 1 == itemCount marks the last row; for example, with 5 items this happens
            // at position 4.
            if (position +1 == itemCount) {
                viewHolder.divider.visibility = View.INVISIBLE
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StoreSearchViewHolder {
        return StoreSearchViewHolder.inflate(viewGroup)
    }

}
