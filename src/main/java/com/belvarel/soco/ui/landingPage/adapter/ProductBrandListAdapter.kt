/*
 * Shows a list of product groups with one row per inner list. onCreateViewHolder inflates the mini
 * recycler layout into a ProductListLandingLayout holder, and onBindViewHolder hands that holder
 * the inner list at the row's position.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.landingPage.customlayout.ProductListLandingLayout

class ProductBrandListAdapter(private var dataPojo: ArrayList<ArrayList<Product>>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null outer list yields zero rows, so nothing is bound.
        return dataPojo?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        dataPojo?.run {
            (holder as ProductListLandingLayout).setBrandProductListData(get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
        return ProductListLandingLayout(v)
    }
}
