/*
 * Callback an adapter uses to ask its owner for more items.
 */
package com.belvarel.soco.adapter

import androidx.recyclerview.widget.RecyclerView

interface LazyLoaderRecycleAdapterListener {
    fun onRecycleAdapterLoadMore(position: Int, data: Any? = null, viewHolder: RecyclerView.ViewHolder? = null)
}
