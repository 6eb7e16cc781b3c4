/*
 * Shows a horizontal product list inside a RecyclerView row and hides its section when that list
 * is empty. Construction wires the layout manager, item spacing and adapter once; setData later
 * swaps the items and refreshes.
 */
package com.belvarel.soco.ui.bestseller

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter

class RecentlyReviewViewBestSeller(view: View) : RecyclerView.ViewHolder(view) {
    private val view: View = view
    private val recyclerList: RecyclerView = view.findViewById(R.id.recycler_review_best_seller)
    private val linearRecent: LinearLayout = view.findViewById(R.id.linear_recent)
    lateinit var mAdapter: GenericSocoShopAdapter<Product>
    var mDataList: ArrayList<Product> = ArrayList()

    /**
     * Runs after the initializers above, so view and both found views are set before init() uses
     * them.
     */
    init {
        init()
    }

    private fun init() {
        recyclerList.setHasFixedSize(true)
        recyclerList.layoutManager =
            LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false)
        mAdapter = GenericSocoShopAdapter(mDataList, 788)
        recyclerList.addItemDecoration(
            RecyclerViewMargin(
                view.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
        recyclerList.setAdapter(mAdapter)
    }

    fun setData(recentlyReviewedData: ArrayList<Product>) {
        // Refills the same list object handed to the adapter's constructor instead of assigning a
        // new one.
        mDataList.clear()
        mDataList.addAll(recentlyReviewedData)
        // An empty input sets GONE, so the section takes no space.
        linearRecent.visibility = if (mDataList.size > 0) View.VISIBLE else View.GONE
        mAdapter.notifyDataSetChanged()
    }
}
