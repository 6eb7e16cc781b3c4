/*
 * Shows a grid of products as ProductGridView rows with the Sociolla behaviour, and lets wishlist
 * events update one product in place. addAllNew replaces the list, and notifyItem finds the
 * matching product and rebinds only its row. Binding goes through the newest created view, with
 * its viewHolder pointed at the holder given.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ProductGridView

import java.util.ArrayList

class VoucherDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var productYouLoveView: ProductGridView? = null
    private var dataProduct: List<Product> = ArrayList()
    /**
     * Set by addAllNew, and -1 until then.
     */
    private var viewType = -1

    internal fun addAllNew(data: List<Product>, viewType: Int) {
        this.dataProduct = data
        this.viewType = viewType
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataProduct.size
    }

    fun notifyItem(event: WishListEvent) {
        val product = Product(event.productId)
        // A Product holding only the event's id is found with indexOf, so the match rests on
        // Product's equals. The cast needs dataProduct to be an ArrayList, and any other List type
        // throws.
        val index = (dataProduct as ArrayList<Product>).indexOf(product)
        if (index != -1) {
            val productTmp = (dataProduct as ArrayList<Product>)[index]
            // Only an event for the product's default combination changes anything.
            // default_combination must be non-null or this throws.
            if (event.combinationId == productTmp.default_combination!!._id) {
                val combination = productTmp.default_combination!!
                combination.is_wishlist = event.isWishList
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        productYouLoveView!!.viewHolder = holder as ProductGridView.ViewHolder
        dataProduct[position]
        // Every bound product gets viewType 115 written onto the model itself before setData,
        // whatever addAllNew received.
        dataProduct[position].viewType = 115
        productYouLoveView!!.setData(dataProduct[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        productYouLoveView = ProductGridView(parent.context)
        productYouLoveView!!.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
        return productYouLoveView!!.viewHolder
    }
}
