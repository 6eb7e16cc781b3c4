/*
 * Shows each manufacturer's country as a text row in a RecyclerView and reports a tap on a row
 * back through ClickOrigin with that row's ManufacturerPojo. Rows reuse the text_item_with_cross
 * layout, but the cross image is always hidden.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ManufacturerPojo

class BrandOriginFlexAdapter(
    private val dataSet: java.util.ArrayList<ManufacturerPojo>, private val clickOrigin: ClickOrigin
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = dataSet.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.textTitle.text = Utils.getFirstCharacterInCap(dataSet[position].country)
        // The shared layout carries a cross icon that this list never shows, so it is set GONE on
        // every bind, including recycled rows.
        viewHolder.imageCross.visibility = View.GONE
        holder.itemView.setOnClickListener { clickOrigin.onOriginClicked(dataSet[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.text_item_with_cross, parent, false)
        )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var textTitle: TextView = itemView.findViewById(R.id.text)
        var imageCross: ImageView = itemView.findViewById(R.id.cross)
    }

    /**
     * Implemented by the screen that owns the list, which receives the whole ManufacturerPojo
     * rather than just the country string.
     */
    interface ClickOrigin {
        fun onOriginClicked(manufacturerPojo: ManufacturerPojo)
    }
}
