/*
 * Shows products in LoadMoreAdapter's paged list as grid-style ProductGridView rows, optionally
 * applying a behaviour value. When a wishlist event arrives, it updates and redraws just the one
 * matching row.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.ProductGridView

import java.util.ArrayList

class SkinCareConcernAdapter(
    private val productBehaviour: Int,
    recyclerView: RecyclerView, dataSet: ArrayList<Product>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener,
) :
    LoadMoreAdapter<Product>(recyclerView, dataSet, listener) {
    /**
     * Holds the view created most recently; binding points its viewHolder at the holder being
     * bound before calling setData.
     */
    private lateinit var productContent: ProductGridView
    fun notifyItem(event: WishListEvent) {
        val product = Product(event.productId)
        // Finds the row with indexOf on a Product built from the event's productId, so a match
        // depends on Product's equals.
        val indexOf = dataSet!!.indexOf(product)
        if (indexOf != -1) {
            val product = (dataSet as ArrayList<Product>)[indexOf]
            // Only updates the wishlist flag when the event refers to the product's default
            // combination, then redraws that single row.
            if (event.combinationId == product.default_combination!!._id) {
                product.default_combination!!.is_wishlist = event.isWishList
                notifyItemChanged(indexOf)
            }
        }
    }

    override fun onBindViewHolderCustom(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        productContent.viewHolder = holder as ProductGridView.ViewHolder
        (dataSet!![position] as Product).viewType = 514
        productContent.setData(dataSet!![position] as Product)
    }

    override fun onCreateViewHolderCustom(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        productContent = ProductGridView(parent.context)
        productContent.setViewForGridView()
        // A productBehaviour of -1 leaves the view's default behaviour unchanged.
        if (productBehaviour != -1) {
            productContent.setBehaviour(productBehaviour)
        }
        return productContent.viewHolder
    }
}
