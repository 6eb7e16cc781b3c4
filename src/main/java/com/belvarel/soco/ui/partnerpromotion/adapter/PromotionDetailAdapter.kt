/*
 * Fills RecyclerView rows for promotion detail entries using PartnerDetailPromotion views, which
 * supply both the holder and the setData that fills it. The item count is zero for a null list.
 */
package com.belvarel.soco.ui.partnerpromotion.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.view.PartnerDetailPromotion

class PromotionDetailAdapter(val context: Context, val dataSet: List<ShopPromotion>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the view made by the latest onCreateViewHolder. Binding points it at the holder
     * being bound before setting data.
     */
    private lateinit var partnerPromotionCustomView: PartnerDetailPromotion

    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        partnerPromotionCustomView.viewHolder = holder as PartnerDetailPromotion.ViewHolderData
        // Only items with a non-empty more_info.promo_name are filled. A null anywhere along that
        // chain, or an empty name, skips setData, which leaves the row with whatever it last
        // showed or its initial state.
        dataSet?.get(position)?.more_info?.promo_name?.let {
            if (it.isNotEmpty()) {
                partnerPromotionCustomView.setData(dataSet!![position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        partnerPromotionCustomView = PartnerDetailPromotion(parent.context)
        return partnerPromotionCustomView.viewHolder
    }

}
