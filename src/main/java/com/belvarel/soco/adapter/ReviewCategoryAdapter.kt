/*
 * Shows one ScanProductWiseRatingView row for each entry in starValue, passing both lists and the
 * row index so the view can choose its own label and rating.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.view.ScanProductWiseRatingView

class ReviewCategoryAdapter(
    private var starValue: List<String>,
    private var starRating: List<Double>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var scanItem: ScanProductWiseRatingView
    internal var viewHolder: ViewHolder? = null

    override fun getItemCount(): Int {
        return  starValue.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // scanItem holds the view made by the latest onCreateViewHolder, so its viewHolder is
        // switched to the holder being bound before setData draws into it.
        scanItem.viewHolder = holder as ScanProductWiseRatingView.ViewHolder
        scanItem.setData(starValue,starRating,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        scanItem = ScanProductWiseRatingView(context)
        return scanItem.viewHolder
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    }
}
