/*
 * Lists campaign winners as UserSearchView rows. addAll stores the given list and redraws
 * everything. onCreateViewHolder keeps the newest UserSearchView in a single field, and
 * onBindViewHolder points it at the holder being bound before filling it from the winner at that
 * position.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.campaign.Winner
import com.belvarel.soco.view.UserSearchView

class CampaignWinnerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var userSearchView: UserSearchView

    private var data: List<Winner> = arrayListOf()

    internal fun addAll(data: List<Winner>) {
        // The list is kept by reference, so later changes the caller makes to it show up at the
        // next redraw.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        userSearchView.viewHolder = holder as UserSearchView.ViewHolder
        userSearchView.setData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        userSearchView = UserSearchView(parent.context)
        userSearchView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return userSearchView.viewHolder
    }

}
