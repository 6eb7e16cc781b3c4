/*
 * Shows each KeyValue rating entry in a RecyclerView through a ScanProductWiseRatingView, which
 * both builds the holder and fills it.
 */
package com.belvarel.soco.barcode.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.view.ScanProductWiseRatingView

class RatingGridAdapter(
        val data: ArrayList<KeyValue>,
        val from: String = "",
        val isScanBar: Boolean = false
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the view created last; binding first points it at the holder being bound, so any
     * recycled holder gets filled correctly.
     */
    private lateinit var scanItem: ScanProductWiseRatingView

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        scanItem.viewHolder = holder as ScanProductWiseRatingView.ViewHolder
        scanItem.setData(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        scanItem = ScanProductWiseRatingView(parent.context, from)
        return scanItem.viewHolder
    }
}
