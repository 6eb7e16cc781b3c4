/*
 * Shows duration choices as pills that allow a single selection. Tapping a pill restyles the
 * previously tapped pill, clears every isSelected flag, marks the tapped item, posts a
 * ProductDurationEvent carrying its type on the default EventBus, and redraws the whole list. The
 * fields hold the last tapped views and position, and they are shared by all click listeners.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.ProductDurationData
import com.belvarel.soco.model.ProductDurationEvent
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

class ProductDurationAdapter(private val context: Context, private val dataSet: ArrayList<ProductDurationData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These hold views from a past bind, so after recycling they can point to a view that now
     * shows a different item.
     */
    private var constraintRecentPill: ConstraintLayout? = null
    private var recentText: TextViewBrandon? = null
    private var recentPosition: Int = 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textDuration: TextViewBrandon = itemView.findViewById(R.id.text_duration)
        var constraintPill: ConstraintLayout = itemView.findViewById(R.id.constraint_pill)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.textDuration.text = dataSet[position].type

        // Styling comes only from isSelected, so the rebind after notifyDataSetChanged redraws
        // every pill from the data.
        if (dataSet[position].isSelected){
            viewHolder.constraintPill.background = ContextCompat.getDrawable(context, R.drawable.bg_selected_pill)
            viewHolder.textDuration.setTextColor(ContextCompat.getColor(context, R.color.white))
        }else{
            viewHolder.constraintPill.background = ContextCompat.getDrawable(context, R.drawable.bg_cylendrical)
            viewHolder.textDuration.setTextColor(ContextCompat.getColor(context, R.color.colorWarmGray))
        }

        // The listener captures the position from bind time; the full refresh after each tap
        // rebinds every visible item and sets new listeners.
        viewHolder.constraintPill.setOnClickListener {
            // Restyles the old pill right away and clears its flag, before the full refresh.
            if (constraintRecentPill != null && viewHolder.constraintPill != constraintRecentPill){
                constraintRecentPill!!.background = ContextCompat.getDrawable(context, R.drawable.bg_cylendrical)
                recentText?.setTextColor(ContextCompat.getColor(context, R.color.colorWarmGray))
                dataSet[recentPosition].isSelected = false
            }

            constraintRecentPill = viewHolder.constraintPill
            recentText = viewHolder.textDuration
            recentPosition = position
            // Clearing every flag keeps at most one item selected.
            for (i in 0 until dataSet.size){
                dataSet[i].isSelected = false
            }

            // The loop above has just cleared the flag, so this is always true: every tap posts an
            // event, including a second tap on the pill that is already selected.
            if (!dataSet[position].isSelected){
                dataSet[position].isSelected = true
                EventBus.getDefault().post(ProductDurationEvent((dataSet[position].type)))
            }
            notifyDataSetChanged()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflates with the parent's context, while colours and drawables come from the context
        // passed to the constructor.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_use, parent, false))
    }

}
