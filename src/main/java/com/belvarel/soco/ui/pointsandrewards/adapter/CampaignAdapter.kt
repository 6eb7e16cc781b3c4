/*
 * Lists campaigns as CampaignView rows and shows at most three until load-more is on. addAll
 * replaces the list, the view type string passed to each row and the load-more flag together, then
 * redraws. onCreateViewHolder sets one shared CampaignView field, and onBindViewHolder rebinds it
 * to each holder.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.view.CampaignView

class CampaignAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var campaignView: CampaignView
    private var loadMore = false
    private var data: List<Campaigns> = arrayListOf()

    private var viewType = ""

    internal fun addAll(data: List<Campaigns>, viewType: String, loadMore: Boolean) {
        this.data = data
        this.viewType = viewType
        this.loadMore = loadMore
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With 5 campaigns and loadMore false this returns 3. With loadMore true it returns 5.
        // With 2 campaigns it returns 2.
        return if (loadMore || data.size < 3) data.size else 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        campaignView.viewHolder = holder as CampaignView.ViewHolder
        campaignView.setData(data[position], viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        campaignView = CampaignView(parent.context)
        campaignView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return campaignView.viewHolder
    }

}
