/*
 * A RecyclerView row that shows a horizontal strip of category tabs above a product list, with a
 * "see more" label that opens the full best-seller list. setData fills the tabs, and
 * updateProductsList rebuilds the product list using the selected category to choose its layout
 * and toolbar title. updateTitles stores the values the "see more" click sends, so it should run
 * before that click. Wishlist events go to whichever product adapter was built last.
 */
package com.belvarel.soco.ui.bestseller

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.ProductCategory
import com.belvarel.soco.model.product.Product

class BestSellerProductCategoryTabView(private val view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Built in init with categoriesList, and stays null until then.
     */
    private var tabAdapter: TabBestSellerAdapter? = null
    private var sectionTitle: String? = null

    var category: String? = null
    private var titleToolbar: String? = null
    private val categoriesList = ArrayList<ProductCategory>()
    private var recyclerCategory: RecyclerView = view.findViewById(R.id.recycler_category)
    private var recyclerProduct: RecyclerView = view.findViewById(R.id.recycler_product)

    private var productAdapter: ProductGenericAdapter? = null

    private var tvSeeMoreData: TextView = view.findViewById(R.id.tvSeeMoreData)

    init {
        init()
    }

    private fun init() {
        recyclerCategory.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerCategory.addItemDecoration(
            RecyclerViewMargin(
                view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        tabAdapter = TabBestSellerAdapter(view.context, categoriesList)
        recyclerCategory.adapter = tabAdapter

        // The extras are read when the label is clicked, so they use the latest updateTitles and
        // updateProductsList values.
        tvSeeMoreData.setOnClickListener {
            val intent = Intent(view.context, CategoryProductListBestSeller::class.java).apply {
                putExtra("sectionTitle", sectionTitle)
                putExtra("category", category)
                // The key contains a space, so the receiving activity must read "title toolbar"
                // exactly.
                putExtra("title toolbar", titleToolbar)
            }
            view.context.startActivity(intent)
        }
    }

    fun setData(productCategory: ArrayList<ProductCategory>?) {
        productCategory?.let { list ->
            tabAdapter?.addData(list)
        }
        // Refreshes even when the list is null, so the tabs redraw with their current data.
        tabAdapter?.notifyDataSetChanged()
    }

    fun updateProductsList(
        products: ArrayList<Product>,
        productCategory: ArrayList<ProductCategory>?
    ) {
        // Picks the first category flagged isSelected. With no selection or a null list, active is
        // null, which leaves the grid layout and the previous toolbar title in place.
        val active = productCategory?.find { productCategory -> productCategory.isSelected }

        // Slider categories are shown as a horizontal list, others as a two-column grid
        var isMovie = false
        if (active?.is_slider_product == true) {
            isMovie = true
        }
        active?.let {
            titleToolbar = active.label
            // The toolbar title is pushed to the activity only when this row is hosted directly by
            // BestSellerMainActivity.
            if (view.context is BestSellerMainActivity) {
                (view.context as BestSellerMainActivity).titleToolbar?.value = titleToolbar
            }
        }

        // Each call below adds a margin decoration, so existing ones are removed first to keep
        // margins from stacking.
        for (decorationIndex in 0 until recyclerProduct.itemDecorationCount) {
            recyclerProduct.removeItemDecorationAt(decorationIndex)
        }
        if (isMovie) {
            recyclerProduct.layoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerProduct.addItemDecoration(
                RecyclerViewMargin(
                    view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
            )
        } else {
            recyclerProduct.layoutManager =
                GridLayoutManager(
                    view.context,
                    2,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            recyclerProduct.addItemDecoration(
                RecyclerViewMargin(
                    view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
            )
        }
        // A new adapter is created on every call, so updateWishlist reaches only the most recent
        // product list.
        productAdapter = ProductGenericAdapter(-1, recyclerProduct, products, null)
        recyclerProduct.adapter = productAdapter
    }

    fun updateTitles(sectionTitle: String?, category: String?) {
        this.sectionTitle = sectionTitle
        this.category = category
    }

    fun updateWishlist(event: WishListEvent) {
        productAdapter?.notifyItem(event)
    }
}
