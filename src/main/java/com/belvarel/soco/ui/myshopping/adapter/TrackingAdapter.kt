/*
 * Renders a list of tracking entries in a RecyclerView, with one TrackingView per row.
 * onCreateViewHolder creates a full-width view and keeps it in content, and onBindViewHolder
 * points that object at the holder being bound and then fills it.
 */
package com.belvarel.soco.ui.myshopping.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.TrackingData
import com.belvarel.soco.view.TrackingView

class TrackingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var content: TrackingView
    private var dateSet = listOf<TrackingData>()
    fun addAll(dateSet: List<TrackingData>) {
        // Replaces the list reference and redraws every row.
        this.dateSet = dateSet
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dateSet.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dateSet.isNotEmpty()) {
            content.viewHolder = holder as TrackingView.ViewHolder
            // Passing the last index lets the view tell the final entry apart; for 4 entries it
            // receives positions 0 to 3, each alongside 3.
            content.setData(dateSet[position], position, dateSet.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = TrackingView(parent.context)
        content.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return content.viewHolder
    }
}
