/*
 * Lists gift amount combinations through one GiftAmountContent helper, which onCreateViewHolder
 * replaces and each bind points at the bound holder. isDisabledAll is passed unchanged to every
 * item.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.GiftAmountContent

class GiftAmountAdapter(private val data:List<Combinations>, val isDisabledAll:Boolean = false): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var giftAmountContent: GiftAmountContent? = null
    private var clicked: OnClickInterfaceObject<Combinations>? = null
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        giftAmountContent!!.viewHolder = holder as GiftAmountContent.ViewHolder
        giftAmountContent!!.setOnClicked(clicked!!)
        // Each bind passes a fresh mutable copy of all combinations, not just the bound one, so
        // the helper sees the full list.
        giftAmountContent!!.sendCombinationList(data.toMutableList())
        giftAmountContent!!.setData(data[position],isDisabledAll)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        giftAmountContent = GiftAmountContent(parent.context)
        return giftAmountContent!!.viewHolder
    }

    /**
     * Must run before binding starts, because onBindViewHolder unwraps clicked with !!.
     */
    fun setOnClick(clicked:OnClickInterfaceObject<Combinations>){
        this.clicked = clicked
    }

}
