package com.belvarel.soco.ui.landingPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ProductLandingView

/**
 * Pairs banners with products by position. The row count comes from the banner list, and each bind
 * passes a ProductLandingView the banner, the product at the same index (null once products run
 * out, e.g. 3 banners with 2 products leaves row 2 without one) and the add-to-bag flag.
 */
class ProductLandingPageAdapter(
    private val dataPojoProduct: ArrayList<Product>,
    private val dataPojo: ArrayList<Banner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only at bind time, and setting it through isAddToBagButtonShown does not notify, so
     * visible rows keep the old value until rebound.
     */
    private var isCampaignAddToBag: Boolean = true
    override fun getItemCount(): Int {
        return dataPojo.size
    }

    fun isAddToBagButtonShown(visibility: Boolean) {
        this.isCampaignAddToBag = visibility
    }

    fun notifyItem(event: WishListEvent) {
        val product = Product(event.productId)
        // A row is found only if Product equality matches this id-only instance to a stored
        // product. Because products share positions with banners, that index is also the row to
        // redraw.
        val index = dataPojoProduct.indexOf(product)
        if (index != -1) {
            val productAtIndex = dataPojoProduct[index]
            // Only an event for the product's default combination changes anything.
            if (event.combinationId == productAtIndex.default_combination?._id) {
                productAtIndex.default_combination?.is_wishlist = event.isWishList
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataPojo.isNullOrEmpty().not()) {
            (holder as ProductLandingView).setData(
                dataPojo[position],
                dataPojoProduct.getOrNull(position),
                isCampaignAddToBag
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.product_landing_view, parent, false)
        return ProductLandingView(v)
    }
}
