/*
 * Turns a list of OrderType values into radio-style rows for the product-type sheet. Each row
 * shows the type's name, a filled or empty radio icon from isChecked, and a text color from
 * isEnabled. Taps are passed to the ProductTypeListener only for enabled types. addAll replaces
 * the list and redraws every row.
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
import com.belvarel.soco.model.OrderConfiguration.OrderType

class BottomSheetProductTypeAdapter(listener: ProductTypeListener) :
    RecyclerView.Adapter<BottomSheetProductTypeAdapter.OrderAtHolder>() {
    private var productTypeList: ArrayList<OrderType> = ArrayList()
    val listener: ProductTypeListener

    fun addAll(productTypeList: ArrayList<OrderType>) {
        // The caller's list is stored as given, so later changes to it show up on the next bind.
        this.productTypeList = productTypeList
        notifyDataSetChanged()
    }

    init {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return productTypeList.size
    }

    override fun onBindViewHolder(holder: OrderAtHolder, position: Int) {
        holder.text?.text = productTypeList[position].name
        if (productTypeList[position].isChecked) {
            holder.tick?.setImageResource(R.drawable.ic_radio_button)
        } else {
            holder.tick?.setImageResource(R.drawable.ic_unselect_radio_button)
        }
        // Every row gets a click handler, but a disabled row ignores taps, so it can be seen but
        // not picked.
        holder.root?.setOnClickListener {
            //when order is enabled
            if (productTypeList[position].isEnabled) {
                listener.onProductTypeClicked(productTypeList[position])
            }
        }
        // Enabled rows use the titleDialog color and disabled rows use grey_place_order, which
        // matches the click rule above.
        if (productTypeList[position].isEnabled) {
            holder.text?.setTextColor(
                ContextCompat.getColor(
                    holder.text?.context!!,
                    R.color.titleDialog
                )
            )
        } else {
            holder.text?.setTextColor(
                ContextCompat.getColor(
                    holder.text?.context!!,
                    R.color.grey_place_order
                )
            )
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAtHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_my_order_filter_bottomsheet_adapter, parent, false)
        return OrderAtHolder(view)
    }

    class OrderAtHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These lookups may return null. The safe calls in onBindViewHolder then skip that view
         * instead of failing.
         */
        val text: TextView? = view.findViewById(R.id.text)
        val tick: ImageView? = view.findViewById(R.id.tick)
        val root: View? = view.findViewById(R.id.root)
    }

    interface ProductTypeListener {
        fun onProductTypeClicked(event: OrderType)
    }
}
