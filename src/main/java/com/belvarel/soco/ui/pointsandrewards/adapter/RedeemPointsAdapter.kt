/*
 * Shows each PointsSelectEvent as a RadioButtonItem row. addAll replaces the whole list and
 * redraws. Each create builds a new RadioButtonItem and keeps it in a shared lateinit field. Each
 * bind reuses that newest item, pointing its viewHolder at the holder given before setting the
 * event.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.PointsSelectEvent
import com.belvarel.soco.view.RadioButtonItem

import java.util.ArrayList

class RedeemPointsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var radioButtonItem: RadioButtonItem
    private var data: List<PointsSelectEvent> = ArrayList()

    internal fun addAll(data: List<PointsSelectEvent>) {
        // The caller's list is kept by reference, so later edits to it show only after another
        // notify.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        radioButtonItem.viewHolder = holder as RadioButtonItem.ViewHolder
        radioButtonItem.setData(data.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        radioButtonItem = RadioButtonItem(parent.context!!)
        radioButtonItem?.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return radioButtonItem?.viewHolder!!
    }
}
