/*
 * Shows a list of order-at options as radio-style rows in a RecyclerView and reports taps to an
 * OrderAtListener. addAll swaps in a new list and redraws every row. Each row shows the option's
 * name, a filled or empty radio icon from isChecked, and a normal or grey text colour from
 * isEnabled. Taps on disabled rows are ignored.
 */
package com.belvarel.soco.myorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.OrderConfiguration

class BottomSheetOrderAtAdapter(val listener:OrderAtListener) :
    RecyclerView.Adapter<BottomSheetOrderAtAdapter.OrderAtHolder>() {
    private var orderAtList = arrayListOf<OrderConfiguration.OrderAt>()
    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up on the next redraw.
     */
    fun addAll(orderAtList: ArrayList<OrderConfiguration.OrderAt>) {
        this.orderAtList = orderAtList
        this.notifyDataSetChanged()
    }
    class OrderAtHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View? = view.findViewById(R.id.root)
        val text: TextView? = view.findViewById(R.id.text)
        val tick: ImageView? = view.findViewById(R.id.tick)
    }

    override fun getItemCount() = orderAtList.size
    override fun onBindViewHolder(holder: OrderAtHolder, position: Int) {
        holder.text?.text = orderAtList[position].name

        if (orderAtList[position].isChecked) {
            holder.tick?.setImageResource(R.drawable.ic_radio_button)
        }
        else {
            holder.tick?.setImageResource(R.drawable.ic_unselect_radio_button)
        }
        // The click reads the item at the bound position and only calls the listener when that
        // item is enabled.
        holder.root?.setOnClickListener{
            if(orderAtList[position].isEnabled) listener.onOrderAtClicked(orderAtList[position])
        }
        // Disabled rows get the grey colour as well as ignoring taps, so they look and act
        // inactive.
        if(orderAtList[position].isEnabled)
            holder.text?.setTextColor(ContextCompat.getColor(holder.text!!.context,R.color.titleDialog))
        else
            holder.text?.setTextColor(ContextCompat.getColor(holder.text!!.context,R.color.grey_place_order))


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAtHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_my_order_filter_bottomsheet_adapter, parent, false)
        return OrderAtHolder(v)
    }
    interface OrderAtListener{
        fun onOrderAtClicked(event: OrderConfiguration.OrderAt)
    }
}
