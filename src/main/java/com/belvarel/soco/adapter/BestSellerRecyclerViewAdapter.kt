/*
 * Shows a growing grid of products and hands each cell's layout and binding to ProductGridView.
 * The from value, fixed at construction, picks the ProductGridView behaviour and the viewType
 * number written onto each Product at bind time. A from value the when does not list leaves cells
 * unbound. addAll only appends, and notifyItem changes one product's wishlist flag in place when a
 * WishListEvent arrives.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ProductGridView

/**
 * BestSellerRecyclerViewAdapter
 *
 * [RecyclerView.Adapter] that can display a [Product].
 */
class BestSellerRecyclerViewAdapter(val ctx: Context, val from: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but binding and notifyItem cast entries to Product, so for the listed from
     * values every item added must be a Product.
     */
    private val product: MutableList<Any> = ArrayList()
    /**
     * Passed to cells only in the BEST_SELLER and FEATURED PRODUCT SHOP branches. It stays empty
     * unless setPageSourceMethod is called before those rows bind.
     */
    private var pageSource: String = ""

    internal fun addAll(product: List<Any>) {
       // An empty list causes no refresh; items are appended and never cleared.
       if (product.isNotEmpty())
       {
           this.product.addAll(product);
           this.notifyDataSetChanged()
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each creation replaces the productGridView field, and the holder returned is the one
        // that new instance built.
        productGridView = ProductGridView(parent.context)
        return productGridView.viewHolder
    }

    override fun getItemCount(): Int = product.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (from) {
            "BEST_SELLER" -> {
                // The shared productGridView is pointed at the holder being bound before behaviour
                // and data are set, so the data lands in this row's views.
                this.productGridView.viewHolder = holder as ProductGridView.ViewHolder
                this.productGridView.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (product[position] as Product).viewType = 109
                this.productGridView.setData(product[position] as Product)
                this.productGridView.setPageSourceScreen(pageSource)
            }

            "POPULAR_CATEGORIES_TAB" -> {
                this.productGridView.viewHolder = holder as ProductGridView.ViewHolder
                this.productGridView.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                (product[position] as Product).viewType = 117
                this.productGridView.setData(product[position] as Product)
            }

            "HOT_PRODUCTS" -> {
                this.productGridView.viewHolder = holder as ProductGridView.ViewHolder
                this.productGridView.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                (product[position] as Product).viewType = 112
                this.productGridView.setData(product[position] as Product)
            }

            "FEATURED PRODUCT SHOP" -> {
                this.productGridView.viewHolder = holder as ProductGridView.ViewHolder
                this.productGridView.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (product[position] as Product).viewType = 137
                this.productGridView.setData(product[position] as Product)
                this.productGridView.setPageSourceScreen(pageSource)
            }
            else -> {}
        }
    }

    private lateinit var productGridView : ProductGridView

    fun notifyItem(event: WishListEvent) {
        val productSearchItem = Product(event.productId)

        // indexOf returns the first entry equal to this id-only probe, so the match depends on how
        // Product's equals compares.
        val index = product.indexOf(productSearchItem)

        if (index != -1) {
            val item = product[index] as Product
           // Changes only when the event's combination is the product's default one; an event for
           // another combination leaves the row unchanged.
           if (event.combinationId == item.default_combination?._id)
           {
               item.default_combination?.is_wishlist = event.isWishList
               // Redraws just that row, not the whole grid.
               notifyItemChanged(index)
           }
        }
    }

    fun setPageSourceMethod(pageName: String) {
        this.pageSource = pageName
    }

}
