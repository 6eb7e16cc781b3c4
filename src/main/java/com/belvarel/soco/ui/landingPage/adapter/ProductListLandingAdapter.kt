package com.belvarel.soco.ui.landingPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ProductGridShopCollection

/**
 * Shows one product per row in a ProductGridShopCollection cell, tagging each bind with the screen
 * name "Shop" and the page source given at construction. Wishlist events update the matching
 * product's default combination in place and redraw only its row, while updateList swaps in a new
 * list.
 */
class ProductListLandingAdapter(private var dataPojo: List<Product>, private val pageSource:String = "") :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataPojo.size
    }

    fun notifyItem(event: WishListEvent) {
        val product = Product(event.productId)
        // The product is found only if Product equality matches this id-only instance to a stored
        // one, and -1 leaves everything unchanged.
        val index = dataPojo.indexOf(product)
        if (index != -1) {
            val productAtIndex = dataPojo[index]
            if(productAtIndex != null){
                // Events for combinations other than the default one are ignored.
                if (event.combinationId == productAtIndex.default_combination?._id) {
                    productAtIndex.default_combination?.is_wishlist = event.isWishList
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataPojo.isNullOrEmpty().not()) {
            (holder as ProductGridShopCollection).apply {
                fromScreen("Shop")
                setPageSourceMethod(pageSource)
                setData(
                    dataPojo[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_productland_view, parent, false)
        return ProductGridShopCollection(v)
    }

    fun updateList(dataPojo: List<Product>) {
        // Only the reference is replaced, so the caller must notify the adapter afterwards or the
        // count and rows stay stale.
        this.dataPojo = dataPojo
    }
}
