/*
 * Binds ShopPromotion items into RecyclerView rows built by PartnerPromotionCustomView. Each
 * created row gets a new custom view whose holder is returned. At bind time the single field is
 * pointed at the bound holder, so setData writes into that row.
 */
package com.belvarel.soco.ui.partnerpromotion.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.view.PartnerPromotionCustomView

class PartnerPromotionAdapter(val context: Context, val dataSet: List<ShopPromotion>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var partnerPromotionCustomView: PartnerPromotionCustomView

    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        partnerPromotionCustomView.viewHolder = holder as PartnerPromotionCustomView.ViewHolder
        // Rows start hidden and become visible only when the item exists and has a non-empty
        // title. For example, a null or empty title leaves an invisible row in its slot.
        holder.itemView.visibility = View.INVISIBLE
        if (dataSet?.get(position) != null) {
            dataSet[position].title?.let {
                if (it.isNotEmpty()) {
                    holder.itemView.visibility = View.VISIBLE
                    partnerPromotionCustomView.setData(dataSet[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        partnerPromotionCustomView = PartnerPromotionCustomView(parent.context)
        return partnerPromotionCustomView.viewHolder
    }

}
