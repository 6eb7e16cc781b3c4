/*
 * Lays out one month's cells in a grid, turning each CalendarModel.Data into a date cell and any
 * other CalendarModel into a blank view. Each date cell's look follows its flags: isVisible hides
 * it, isSelected shows the pink background with white text, and isActive enables it. Taps report
 * the month index given at construction together with the tapped Data.
 */
package com.belvarel.soco.view.pickupstoredate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.view.pickupstoredate.model.CalendarModel
import com.belvarel.soco.view.pickupstoredate.model.CalendarModel.Data

class CalendarDateAdapter(private val parentPosition: Int,
    private val mData: ArrayList<CalendarModel>,
    private val onItemClicked: (parentPosition: Int, data: Data) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val EMPTY_VIEW = 0
        const val DATA_VIEW = 1
    }

    class DateHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        var date: TextView = mView.findViewById(R.id.tvDate)
        /**
         * Saved before any selection recolors the text, so unselected cells can be restored to it.
         */
        val defaultTextColors = date.textColors
    }

    /**
     * A bare View for non-Data entries, which binding leaves untouched.
     */
    class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Replaces all cells; only positions 0 until list.size are marked changed.
     */
    fun addView(list: List<CalendarModel>) {
        mData.clear()
        mData.addAll(list)
        notifyItemRangeChanged(0, list.size)
    }

    override fun getItemCount() = mData.size

    /**
     * Data entries get DATA_VIEW, which onCreateViewHolder maps to a DateHolder.
     */
    override fun getItemViewType(position: Int) =
        if (mData[position] is Data)
            DATA_VIEW else EMPTY_VIEW

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateHolder) {
            val data = mData[position] as Data
            holder.date.text = data.date.toString()

            if (data.isVisible) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.GONE
            }

            if (data.isSelected) {
                holder.date.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.white
                    )
                )
                holder.itemView.findViewById<ImageView>(R.id.pinkBackground).visibility = View.VISIBLE
            } else {
                holder.date.setTextColor(holder.defaultTextColors)
                holder.itemView.findViewById<ImageView>(R.id.pinkBackground).visibility = View.GONE
            }
            // Disabled item views deliver no clicks, so inactive dates never reach onItemClicked.
            holder.date.isEnabled = data.isActive
            holder.itemView.isEnabled = data.isActive
            // Reads mData at tap time, using the position captured at bind.
            holder.itemView.setOnClickListener {
                onItemClicked(parentPosition, mData[position] as Data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW) DateHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pickup_store_date, parent, false)
        ) else EmptyHolder(
            View(parent.context)
        )
    }

}
