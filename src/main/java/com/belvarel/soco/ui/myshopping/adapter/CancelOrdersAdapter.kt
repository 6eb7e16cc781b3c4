/*
 * Shows a list of cancellation reasons as single-choice radio buttons in a RecyclerView and
 * reports the picked reason to an OrderAtListener. addAll supplies the list, onCreateViewHolder
 * builds each button in code, and onBindViewHolder keeps every item's isChecked flag in step so
 * that only the tapped _id stays selected.
 */
package com.belvarel.soco.ui.myshopping.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CancelResonPojo

class CancelOrdersAdapter(val listener: OrderAtListener) : RecyclerView.Adapter<CancelOrdersAdapter.ViewHolder>() {
    private var orderAtList = ArrayList<CancelResonPojo>()
    private var radioBtn: RadioButton? = null

    fun addAll(orderAtList: ArrayList<CancelResonPojo>) {
        // Keeps the caller's list itself, not a copy, so the isChecked changes made on selection
        // also land in the caller's objects.
        this.orderAtList = orderAtList
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return orderAtList.size
    }


    interface OrderAtListener {
        fun onOrderAtClicked(orderObj: CancelResonPojo)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.radioButton.text=orderAtList[position].cancellation_reason
        // The listener is cleared before isChecked is set, so restoring a recycled button's state
        // does not run the selection logic and notify again.
        holder.radioButton.setOnCheckedChangeListener(null)
        holder.radioButton.isChecked = orderAtList[position].isChecked
        holder.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Example: with reasons A, B and C where B is checked, tapping C sets A and B to
                // false and C to true; items sharing an _id would all end up checked.
                for (freeFormData in orderAtList) {
                    freeFormData.isChecked =
                            orderAtList[position]._id == freeFormData._id
                }

                listener.onOrderAtClicked(orderAtList[position])
                // Rebinds every row so that the previously checked button now shows as unchecked.
                notifyDataSetChanged()
            }
        }
        holder.radioButton.setTextColor(ContextCompat.getColor(holder.radioButton.context, R.color.black))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        radioBtn = RadioButton(parent.context)
        radioBtn?.typeface = Utils.getFont(parent.context, R.font.lato_regular_xml)
        radioBtn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        radioBtn?.setPadding(parent.context.resources.getDimensionPixelSize(R.dimen.size_16dp), 0, 0, 0)
        // Each row is a RadioButton built in code with the Lato font, 14sp text and a start
        // padding from a dimension resource; radioBtn only holds the most recently built one.
        return ViewHolder(radioBtn as RadioButton)
    }

    class ViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton) {
    }
}
