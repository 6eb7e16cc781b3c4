/*
 * Shows point-history entries as full-width rows, each one a PointHistoryViewNew created per view
 * holder and filled through the holder currently being bound.
 */
package com.belvarel.soco.adapter

import android.widget.FrameLayout

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.soco.view.PointHistoryViewNew

class PointHistoryAdapterNew : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned on each create; binds go through the latest instance after its viewHolder is set
     * to the bound holder.
     */
    private lateinit var pointHistoryView: PointHistoryViewNew
    private var data: List<PointHistory> = ArrayList()
    /**
     * Replaces the list wholesale without copying it, then redraws every row.
     */
    internal fun addAll(data: List<PointHistory>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        pointHistoryView.viewHolder = holder as PointHistoryViewNew.ViewHolder
        pointHistoryView.setData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        pointHistoryView = PointHistoryViewNew(parent.context)
        // Rows fill the parent's width and size their height to their content.
        pointHistoryView.layoutParams = FrameLayout.LayoutParams(
             FrameLayout.LayoutParams.MATCH_PARENT,
             FrameLayout.LayoutParams.WRAP_CONTENT
        )
        return pointHistoryView.viewHolder
    }
}
