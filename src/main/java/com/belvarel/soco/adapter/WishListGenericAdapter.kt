/*
 * Shows a grid or list of Product items that grows as the user scrolls and updates rows when a
 * wishlist change arrives. Every row uses the constructor's type as its view type. Type 138 builds
 * a ProductGridShopCollection holder; any other value builds a ProductGridView and returns its
 * viewHolder. Data comes from the constructor list, from addMore for appended pages and from
 * addNewList for a full replacement, and binding the last row asks the lazy-loader listener for
 * more. removeItem and notifyItem keep the list and the RecyclerView in step for single products.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ProductGridShopCollection
import com.belvarel.soco.view.ProductGridView

class WishListGenericAdapter(
    val type: Int,
    val recyclerView: RecyclerView,
    val dataSet: ArrayList<Product>?,
    val tag: Int = 0x00000002
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener? = null
    /**
     * Holds the ProductGridView made in the latest non-138 onCreateViewHolder call.
     * onBindViewHolder points it at the holder being bound before setting data, so one instance
     * serves every row.
     */
    private lateinit var content: ProductGridView
    private var isLinearLayout: Boolean = false
    private var fromScreen = ""
    private var pageSource = ""
    private var isSpecialProduct: Boolean = false

    fun setPageSourceMethod(pageName: String) {
        pageSource = pageName
    }

    fun addMore(dataSet: List<Product>) {
        // first position of the appended items
        val positionStart = itemCount
        this.dataSet?.addAll(dataSet)
        try {
            // If the range notification throws, a full refresh is posted to the RecyclerView's
            // queue instead.
            notifyItemRangeInserted(positionStart, dataSet.size)
        } catch (e: Exception) {
            recyclerView.post { notifyDataSetChanged() }
        }
    }

    fun addNewList(dataSet: List<Product>) {
        // The same list object is cleared and refilled, so the list passed to the constructor
        // changes too.
        this.dataSet?.clear()
        this.dataSet?.addAll(dataSet)
        notifyDataSetChanged()
    }

    /**
     * A null dataSet counts as empty.
     */
    override fun getItemCount(): Int = if (dataSet != null) dataSet!!.size else 0

    override fun getItemViewType(position: Int): Int {
        return type
    }

    fun setLazyLoaderAdapterListener(lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener?) {
        this.lazyLoaderRecycleAdapterListener = lazyLoaderRecycleAdapterListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the last row triggers a load-more request; with 20 items, binding position 19
        // fires it, and addMore then appends the next page.
        if (lazyLoaderRecycleAdapterListener != null && position + 1 == itemCount) {
            lazyLoaderRecycleAdapterListener?.onRecycleAdapterLoadMore(position, null, null)
        }

        if (holder.itemViewType == 138) {
            if (dataSet != null) {
                // Each product's viewType is overwritten with the adapter's type before its data
                // is set.
                dataSet!![position].viewType = type
                (holder as ProductGridShopCollection).setData(dataSet!![position])
            }
        } else {
            if (dataSet != null && dataSet!![position] != null) {
                // The shared content view is rebound to this holder first, so setData writes into
                // the row being bound.
                content.viewHolder = holder as ProductGridView.ViewHolder
                dataSet!![position].viewType = type
                content.setData(dataSet!![position])
                content.setPageSourceScreen(pageSource)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 138) {

            var shopcollection = ProductGridShopCollection(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.activity_productland_view,
                    parent, false
                )
            )

            // isLinearLayout starts false, so setBehaviour(tag) is applied unless that flag is
            // true.
            if (!isLinearLayout) {
                shopcollection.setBehaviour(tag)
            }

            shopcollection.setSpecialProductCondition(isSpecialProduct)
            // Whatever fromScreen holds, a non-empty value makes the holder use "Shop".
            if (fromScreen.isNotEmpty() && fromScreen.length > 0)
                shopcollection.fromScreen("Shop")

            return shopcollection
        } else {
            content = ProductGridView(parent.context)

            if (!isLinearLayout) {
                content.setViewForGridView()
            }
            content.setBehaviour(tag)
            if (fromScreen.isNotEmpty() && fromScreen.length > 0)
                content.fromScreen("Shop")

            return content.viewHolder
        }
    }

    fun removeItem(item: Product) {
        // A result of -1 covers both a product not in the list and a null list; the match relies
        // on Product equality.
        val position = dataSet?.indexOf(item) ?: -1
        if (position != -1) {
            dataSet?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun notifyItem(event: WishListEvent) {
        if (!dataSet.isNullOrEmpty()) {
            // A Product built from only the event's productId is the search key, so finding the
            // row depends on Product's equals.
            val tmp = Product(event.productId)
            val pos = dataSet?.indexOf(tmp) ?: -1
            if (pos != -1 && dataSet?.get(pos) != null) {
                val fromIndex = dataSet?.get(pos)
                // Only a change to the product's default combination is applied; an event for
                // another combination leaves the row as it was.
                if (event.combinationId == fromIndex?.default_combination?._id) {
                    fromIndex?.default_combination?.is_wishlist = event.isWishList
                    notifyItemChanged(pos)
                }
            }
        }
    }
}
