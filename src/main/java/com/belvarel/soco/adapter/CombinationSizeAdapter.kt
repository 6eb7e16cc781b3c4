/*
 * Shows a possibly null, growable list of sizes through CombinationAttributeSizeContent, which
 * builds each row holder and fills it. Binding reuses the content object from the latest
 * onCreateViewHolder, points it at the holder being bound, and passes the click callback.
 * isScanBar picks which fill method is used.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.CombinationAttributeSizeContent

/**
 * A null data list shows no rows, and addData then changes nothing.
 */
class CombinationSizeAdapter(private val data: MutableList<Size>?,val isScanBar:Boolean= false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clicked: OnClickInterfaceObject<Size>? = null
    private var combinationAttributeSizeContent: CombinationAttributeSizeContent? = null

    /**
     * Appends to the end. For example, a list of 3 grows to 4 and index 3 is announced, so only
     * that row is bound.
     */
    fun addData(sizeData:Size){
        data?.add(sizeData)
        // the new item sits at the last index
        data?.size?.let { notifyItemInserted(it - 1) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        combinationAttributeSizeContent = CombinationAttributeSizeContent(context)
        return combinationAttributeSizeContent!!.viewHolder
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        combinationAttributeSizeContent?.viewHolder = holder as CombinationAttributeSizeContent.ViewHolder
        // The callback is passed even when it is null, which clears any listener left on a
        // recycled row.
        combinationAttributeSizeContent?.setOnClickListener(clicked)
        // Rows whose entry is null are left unfilled.
        data?.get(position)?.let {
            if(isScanBar)combinationAttributeSizeContent?.setData(data[position])
            else combinationAttributeSizeContent?.setDataProductDetails(data[position])
        }
    }

    fun setOnClick(clicked: OnClickInterfaceObject<Size>?) {
        this.clicked = clicked
    }
}
