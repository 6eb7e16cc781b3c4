/*
 * Shows a vertical list of months, each with its own seven-column day grid driven by a
 * CalendarDateAdapter, all grids sharing one view pool. A tapped day goes back through
 * setSelection, which flips isSelected flags in listDay and refreshes the affected months, then on
 * to onItemClick. lastSelected keeps the month index and date of the previous tap so the old
 * selection can be cleared.
 */
package com.belvarel.soco.view.pickupstoredate.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.view.pickupstoredate.model.CalendarModel
import com.belvarel.soco.view.pickupstoredate.model.CalendarMonthModel

class CalendarAdapter(
    private val listDay: MutableList<CalendarMonthModel> = mutableListOf(),
    val onItemClick: (CalendarModel.Data) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //hold the last selected date
    private var lastSelected: Pair<Int, CalendarModel.Data>? = null
    /**
     * Shared by every month grid so day cells can be reused across months.
     */
    private val recyclerPool = RecyclerView.RecycledViewPool()

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelection(position: Int, calendarModel: CalendarModel.Data) {
        // When the same date in the same month is tapped again, its flag is just flipped and the
        // method returns without touching lastSelected.
        val hasSelected = lastSelected?.first == position && lastSelected?.second?.date == calendarModel.date

        listDay[position].listCalendar.filterIsInstance<CalendarModel.Data>()
            .find { it.date == calendarModel.date }?.apply { isSelected = isSelected.not() }

        if (hasSelected) {
            notifyItemChanged(position)
            return
        } else lastSelected?.let {
            listDay[it.first].listCalendar.filterIsInstance<CalendarModel.Data>()
                .find { calendar -> calendar.date == it.second.date }
                ?.apply { isSelected = false }
        }

        // If both dates are in one month, only that row is redrawn; otherwise two months changed.
        // Example: with last (0, day 5), tapping day 12 in month 1 refreshes everything and stores
        // (1, day 12).
        if (lastSelected != null && lastSelected?.first == position) notifyItemChanged(position) else notifyDataSetChanged()
        lastSelected = position to calendarModel

    }

    /**
     * Appends a month; no change notification is issued here.
     */
    fun applyView(data: CalendarMonthModel) {
        listDay.add(data)
    }

    override fun getItemCount(): Int = listDay.size
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerDate)
        val tvMonth: TextView = view.findViewById(R.id.tvMonth)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.tvMonth.text = listDay[position].month
        val manager = GridLayoutManager(holder.itemView.context, 7)
        holder.recyclerView.layoutManager = manager
        // A fresh inner adapter is built on each bind, and its clicks carry this month's position
        // back.
        val adapter = CalendarDateAdapter(
            position,
            ArrayList(listDay[position].listCalendar)
        ) { parentPosition, data ->
            setSelection(parentPosition, data)
            onItemClick(data)
        }
        holder.recyclerView.adapter = adapter
        holder.recyclerView.setRecycledViewPool(recyclerPool)
        adapter.addView(listDay[position].listCalendar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pickup_store_calendar, parent, false)
        )
    }
}
