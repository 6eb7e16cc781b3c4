/*
 * Shows a list of Product items as ProductGridView rows in the display mode given by type, and
 * refreshes one row when a wishlist event names a product and combination it holds. A single
 * ProductGridView is kept in content. onCreateViewHolder replaces it on every call, and
 * onBindViewHolder reuses it, pointing it at whichever holder is being bound.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ProductGridView

class ShopluxAdapter(val type: Int, private val dataSet: ArrayList<Product>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = dataSet!!.size
    private lateinit var content: ProductGridView

    fun notifyItem(event: WishListEvent) {
        // The row is found by equality against a Product built only from event.productId; a result
        // of -1 leaves everything unchanged.
        val indexOf = dataSet!!.indexOf(Product(event.productId))
        if (indexOf != -1) {
            val product = dataSet[indexOf]
            // A null default combination matches only a null combinationId. In that case the write
            // below is skipped, but the row is still notified.
            if (event.combinationId == product.default_combination?._id) {
                if (product.default_combination!=null) {
                    product.default_combination!!.is_wishlist = event.isWishList
                }
                notifyItemChanged(indexOf)

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductGridView.ViewHolder) {
            if (dataSet != null) {
                // The shared content is pointed at this holder, and the product is stamped with
                // this adapter's type before it is filled.
                content.viewHolder = holder
                dataSet[position].viewType = type
                content.fromScreen("Shop")
                content.setData(dataSet[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        content = ProductGridView(context)
        return content.viewHolder
    }

}
