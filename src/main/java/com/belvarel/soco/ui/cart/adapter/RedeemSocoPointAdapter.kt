/*
 * Shows a list of point entries in a RecyclerView. onCreateViewHolder builds a RedeemSocoPointView
 * and returns its holder, and onBindViewHolder hands the bound holder back to that view before
 * setData fills it from the list.
 */
package com.belvarel.soco.ui.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.PointViewData
import com.belvarel.soco.view.RedeemSocoPointView

class RedeemSocoPointAdapter(private val points: ArrayList<PointViewData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read when binding, so a bind before any create would
     * throw.
     */
    private lateinit var content: RedeemSocoPointView


    override fun getItemCount(): Int {
        return points.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        content.viewHolder = holder as RedeemSocoPointView.ViewHolder
        content.setData(points[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        content = RedeemSocoPointView(parent.context)
        return content.viewHolder
    }
}
