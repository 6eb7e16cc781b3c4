/*
 * Shows flash-sale products in a grid through LoadMoreAdapter, using FlashSaleContentLayout rows
 * that show a product action button. Creating a holder builds a new layout and returns its view
 * holder. Binding points the shared flashSaleContent field at the bound holder, sets viewType on
 * the product, and passes the product to setData.
 */
package com.belvarel.soco.ui.shop.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.FlashSaleContentLayout

import java.util.ArrayList

class FlashSaleAdapter(recyclerView: RecyclerView,
                       dataSet: ArrayList<FlashSaleProduct>?,
                       listener: LoadMoreAdapter.LoadMoreAdapterListener)
    : LoadMoreAdapter<FlashSaleProduct>(recyclerView, dataSet, listener) {

    /**
     * Only one layout instance is held at a time. Binding reuses it for every row by swapping in
     * the row's holder, so onCreateViewHolderCustom must have run at least once before any bind.
     */
    private lateinit var flashSaleContent: FlashSaleContentLayout

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        flashSaleContent = FlashSaleContentLayout(parent.context)
        flashSaleContent.setViewForGridView()
        flashSaleContent.showProductActionButton()
        return flashSaleContent.viewHolder
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {

        if (dataSet != null) {
            // The cast holds because every holder this adapter creates comes from
            // FlashSaleContentLayout.
            flashSaleContent.viewHolder = holder as FlashSaleContentLayout.ViewHolder

            val product = dataSet[position]
            product?.viewType = 107
            // setData receives the same element as a Product; a null element skips the viewType
            // assignment but is still passed on as null.
            flashSaleContent.setData(dataSet[position] as Product?)
        }

    }

}
