/*
 * Shows at most the first five point-history entries in a RecyclerView, each drawn by a
 * PointHistoryView. addAll swaps in the list and redraws every row. Each create builds a fresh
 * view and keeps it in a shared field, and each bind reuses that newest view by pointing its
 * viewHolder at the holder given.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.view.PointHistoryView

import java.util.ArrayList

class PointHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var pointHistoryView: PointHistoryView
    private var data: List<PointHistory> = ArrayList()

    internal fun addAll(data: List<PointHistory>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Caps the row count: 8 entries give 5 rows, 3 give 3, and an empty list gives none.
        return if(data.size<5) data.size else 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        pointHistoryView.viewHolder = holder as PointHistoryView.ViewHolder
        pointHistoryView.setData(data.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        pointHistoryView = PointHistoryView(parent.context)
        pointHistoryView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return pointHistoryView.viewHolder
    }
}
