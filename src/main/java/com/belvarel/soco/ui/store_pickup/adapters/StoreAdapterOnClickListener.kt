/*
 * Callbacks a store list raises: a generic click that carries the row's data, view and holder, and
 * a view-products tap for one store.
 */
package com.belvarel.soco.ui.store_pickup.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.store_pickup.PickupStoreLocation

interface StoreAdapterOnClickListener{
    fun adapterOnClick(data: Any?, view: View, viewHolder: RecyclerView.ViewHolder, position: Int)
    fun onViewProductClick(data: PickupStoreLocation, position: Int)
}
