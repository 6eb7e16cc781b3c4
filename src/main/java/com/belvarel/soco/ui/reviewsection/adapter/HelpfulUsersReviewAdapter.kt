/*
 * Lists up to the first four users who marked a review helpful. Each onCreateViewHolder builds a
 * new HelpfulStatsUserView and stores it in one shared field, and each bind points that view at
 * the holder being bound before filling it.
 */
package com.belvarel.soco.ui.reviewsection.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.ui.reviewsection.ui.HelpfulStatsUserView

import java.util.ArrayList

class HelpfulUsersReviewAdapter(
    private val ctx: Context,
    private val helpfulMarked: ArrayList<NewNewsFeedLikePojo>
) : RecyclerView.Adapter<HelpfulStatsUserView.ViewHolder>() {
    private lateinit var view: HelpfulStatsUserView
    override fun getItemCount(): Int {
        // For example, 7 entries show rows 0 to 3, and 2 entries show 2 rows.
        return if (helpfulMarked.size < 4) helpfulMarked.size else 4
    }

    override fun onBindViewHolder(holder: HelpfulStatsUserView.ViewHolder, position: Int) {
        val helpfulStatsPojoModel = helpfulMarked[position]
        // The shared view is pointed at this holder first, so setData fills the row being bound.
        view.viewHolder = holder
        view.setData(helpfulStatsPojoModel.user)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HelpfulStatsUserView.ViewHolder {
        view = HelpfulStatsUserView(ctx)
        return view.viewHolder
    }
}
