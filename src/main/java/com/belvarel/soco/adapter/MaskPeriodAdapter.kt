/*
 * Shows a single-choice list of Combinations as period rows, each with a selection indicator.
 * addAll replaces the contents and drops the first entry that has no variant. Tapping a row clears
 * isSelected on every entry, marks the tapped one, reports it through the listener given to
 * setOnClick, and redraws the whole list. The selection state lives on the Combinations objects
 * themselves, so bindItems only reflects isSelected.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.presenter.OnClickInterfaceObject

/**
 * periodList is the caller's own list, which addAll clears and refills in place.
 */
class MaskPeriodAdapter(private var periodList:ArrayList<Combinations>) : RecyclerView.Adapter<MaskPeriodAdapter.ViewHolder>() {

    // ~
    // ~~~ Properties
    // ~

    private var clickListener: OnClickInterfaceObject<Combinations>? = null
    private var selectedPeriod: Combinations ?= null

    // ~
    // ~~~ Methods
    // ~

    fun addAll(data: List<Combinations>) {
        selectedPeriod = null
        periodList.clear()
        periodList.addAll(data)

        // Only the first entry without a variant is removed
        periodList.find { it.attributes?.variant == null }?.let {
            // For example, [A without variant, B, C without variant] becomes [B, C], and C is
            // still shown, with null period text.
            periodList.remove(it)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return periodList.size
    }

    fun setOnClick(clickListener: OnClickInterfaceObject<Combinations>) {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(periodList[position])

        holder.itemLayout.setOnClickListener {
            // Clearing every entry first keeps at most one selected. The full redraw then rebinds
            // the previously selected row so its indicator turns off.
            for(period in periodList){
                period.isSelected = false
            }
            periodList[position].isSelected = true
            clickListener?.dataClicked(periodList[position])
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.mask_period_item, parent, false)
        return ViewHolder(v)
    }

    // ~
    // ~~~ View Holder
    // ~

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // ~
        // ~~~ Properties
        // ~

        private val txtPeriod: TextView = itemView.findViewById(R.id.txt_period)
        private val imgSelection: ImageView = itemView.findViewById(R.id.img_selection)
        val itemLayout:ConstraintLayout = itemView.findViewById(R.id.itemLayout)

        // ~
        // ~~~ Methods
        // ~

        fun bindItems(combination: Combinations) {
            txtPeriod.text = combination.attributes?.variant?.name
            // Both the layout and the indicator are set from isSelected on every bind, so a
            // recycled view never keeps another row's state.
            imgSelection.isSelected = false
            if(combination.isSelected){
                itemLayout.isSelected = true
                imgSelection.isSelected = true
            }else{
                itemLayout.isSelected = false
                imgSelection.isSelected = false
            }
        }

    }
}
