/*
 * Lists ways to earn points, alternating PointsEarnView and PointsEarnViewReversed rows.
 * getItemViewType picks the type from the position. onCreateViewHolder builds the matching view
 * and keeps it in that type's field. onBindViewHolder chooses the field by the holder's class and
 * fills it from the item at that position.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.HowToEarnPojo
import com.belvarel.soco.view.PointsEarnView
import com.belvarel.soco.view.PointsEarnViewReversed

class HowToEarnAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var pointsEarnView: PointsEarnView
    private lateinit var pointsEarnViewReversed: PointsEarnViewReversed

    private val NORMAL = 1
    private val REVERSED = 2

    private var data: List<HowToEarnPojo> = arrayListOf()

    internal fun addAll(data: List<HowToEarnPojo>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Every second item uses the mirrored layout
    override fun getItemViewType(position: Int): Int {
        // Position 0 gives 1 % 2 = 1, so NORMAL; position 1 gives 2 % 2 = 0, so REVERSED; odd
        // positions are therefore reversed.
        return if ((position + 1) % 2 == 0) REVERSED else NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Checking the holder's class, not the position, binds each holder with the layout it was
        // built with.
        if (holder is PointsEarnView.ViewHolder) {
            pointsEarnView.viewHolder = holder
            pointsEarnView.setData(data[position])
        } else if (holder is PointsEarnViewReversed.ViewHolder) {
            pointsEarnViewReversed.viewHolder = holder
            pointsEarnViewReversed.setData(data[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL) {
            pointsEarnView = PointsEarnView(parent.context)
            pointsEarnView.viewHolder
        } else {
            pointsEarnViewReversed = PointsEarnViewReversed(parent.context)
            pointsEarnViewReversed.viewHolder
        }
    }


}
