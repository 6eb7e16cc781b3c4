/*
 * Shows a list of shades, using CombinationAttributeShadeContent both to build each row holder and
 * to fill it. Each onCreateViewHolder replaces the one stored content object. Each bind points
 * that object at the holder being bound, attaches the click callback if one is set, and fills it
 * with the shade at that position. Only rows bound after setOnClick receive the callback.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.CombinationAttributeShadeContent

class CombinationShadeAdapter(private val data: List<Shade>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clicked: OnClickInterfaceObject<Shade>? = null
    private var combinationAttributeShadeContent: CombinationAttributeShadeContent? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        combinationAttributeShadeContent = CombinationAttributeShadeContent(context)
        return combinationAttributeShadeContent!!.viewHolder
    }
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from CombinationAttributeShadeContent, as
        // onCreateViewHolder provides.
        combinationAttributeShadeContent?.viewHolder = holder as CombinationAttributeShadeContent.ViewHolder
        if (clicked != null) {
            combinationAttributeShadeContent?.setOnClickListener(clicked!!)
        }
        combinationAttributeShadeContent?.setData(data[position])
    }
    fun setOnClick(clicked: OnClickInterfaceObject<Shade>?) {
        this.clicked = clicked
    }
}
