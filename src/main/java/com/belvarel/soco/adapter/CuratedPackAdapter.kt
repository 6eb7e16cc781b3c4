/*
 * Shows products in a RecyclerView through a CuratedPackView kept in one field. onCreateViewHolder
 * builds a new wrap-content view and returns its viewHolder. onBindViewHolder points the most
 * recently created view at the holder being bound, then passes it the product at that position.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.CuratedPackView

class CuratedPackAdapter(val dataSet: ArrayList<Product>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before binding any holder.
     */
    private lateinit var curatedPackView: CuratedPackView


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        curatedPackView.viewHolder = holder as CuratedPackView.ViewHolder
        curatedPackView.setData(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        curatedPackView = CuratedPackView(parent.context)
        curatedPackView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        return curatedPackView.viewHolder
    }

}
