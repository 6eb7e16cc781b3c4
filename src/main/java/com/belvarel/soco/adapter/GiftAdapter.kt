/*
 * Lists gift images through a single GiftViewContent helper. Each onCreateViewHolder builds a new
 * helper and keeps only the latest one. Each bind points that helper at the bound holder before
 * giving it the click handler and the image.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.product.Images
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.GiftViewContent

class GiftAdapter(private val data:List<Images>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var giftViewContent: GiftViewContent? = null
    private var clicked: OnClickInterfaceObject<Images>? = null
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        giftViewContent!!.viewHolder = holder as GiftViewContent.ViewHolder
        // setOnClick must have been called before the first bind, or the !! here throws.
        giftViewContent!!.setOnClicked(clicked!!)
        giftViewContent!!.setData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        giftViewContent = GiftViewContent(parent.context)
        return giftViewContent!!.viewHolder
    }

    fun setOnClick(clicked:OnClickInterfaceObject<Images>){
        this.clicked = clicked
    }

}
