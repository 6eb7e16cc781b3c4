/*
 * Shows a list of partners as small fixed-size brand tiles, each one a BrandView sized from
 * dimension resources and returned through its own view holder.
 */
package com.belvarel.soco.adapter

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.partner.Partner
import com.belvarel.soco.view.BrandView

import android.view.ViewGroup

class PartnersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced on every onCreateViewHolder; binding uses whichever BrandView was created last, so
     * no bind can happen before a create.
     */
    private lateinit var brandView: BrandView
    private var data: List<Partner> = ArrayList()
    /**
     * Swaps in the given list without copying it and redraws all rows.
     */
    internal fun addAll(data: List<Partner>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Points the shared BrandView at the holder being bound before it is resized and filled,
        // so setData reaches that holder's views.
        brandView.viewHolder = holder as BrandView.ViewHolder
        brandView.setToSmallSize()
        brandView.setData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        brandView = BrandView(parent.context)
        val param = FrameLayout.LayoutParams(
            parent.resources.getDimensionPixelSize(R.dimen.size_62dp),
            parent.resources.getDimensionPixelSize(R.dimen.size_40dp)
        )
        brandView.layoutParams = param
        return brandView.viewHolder
    }
}
