/*
 * Feeds products into a paginated list built on LoadMoreAdapter and draws each one as a review-tab
 * grid card. One ProductGridView field is reused for every card: onCreateViewHolderCustom builds
 * it and hands out its holder, and onBindViewHolderCustom points it at the holder being bound
 * before filling it, so binding depends on setting the holder first. Wish-list events are applied
 * in place through notifyItem. The page source set by setPageSourceMethod is passed to each card
 * when it is bound.
 */
package com.belvarel.soco.ui.helper.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.ProductGridView

class BrandDetailAdapterSoco(
    private val productBehaviour: Int,
    recyclerView: RecyclerView, dataSet: ArrayList<Product>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener
) : LoadMoreAdapter<Product>(recyclerView, dataSet, listener) {
    private lateinit var productContent: ProductGridView
    /**
     * Stays empty until setPageSourceMethod is called, and cards bound before that keep the empty
     * value until they are rebound.
     */
    private var pageSource = ""

    /**
     * Empties the list and redraws, before a new search or reload fills it again.
     */
    fun clearRecyclerView() {
        dataSet?.clear()
        notifyDataSetChanged()
    }

    fun notifyItem(event: WishListEvent) {
        // The probe holds only the event's product id, so a match depends on how Product defines
        // equality; an index of -1 leaves the list untouched.
        val item2CompareWith = Product(event.productId)
        val index = getDataSet()!!.indexOf(item2CompareWith)
        if (index != -1) {
            val tmpCard = (getDataSet() as ArrayList<Product>)[index]
            // Only the default combination's flag is updated, and an event for any other
            // combination of the same product is ignored.
            if (event.combinationId == tmpCard.default_combination!!._id) {
                tmpCard.default_combination!!.is_wishlist = event.isWishList
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        productContent = ProductGridView(parent.context)
        productContent.setViewForGridView()
        if(productBehaviour != -1)
            productContent.setBehaviour(productBehaviour)
        return productContent.viewHolder
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        productContent.viewHolder = holder as ProductGridView.ViewHolder
        productContent.setBehaviour(ProductGridView.TAG_REVIEW_TAB_BEHAVIOUR)
        dataSet!![position].viewType = 502
        productContent.setViewForGridViewForReviewTabOnly()
        productContent.setDataForReviewTab(dataSet[position])
        productContent.setPageSourceScreen(pageSource)
    }

    fun setPageSourceMethod(pageName: String) {
        this.pageSource = pageName
    }
}
