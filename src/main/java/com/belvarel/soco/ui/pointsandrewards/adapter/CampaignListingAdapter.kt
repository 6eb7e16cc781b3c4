/*
 * Shows a paged campaign list on top of LoadMoreAdapter and draws each item with a CampaignView.
 * The view type string given at construction is passed to every row.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.CampaignView

class CampaignListingAdapter(val viewType: String, recyclerView: RecyclerView, dataSet: ArrayList<Campaigns>?, listener: LoadMoreAdapterListener) : LoadMoreAdapter<Campaigns>(recyclerView, dataSet, listener) {

    private lateinit var campaignView: CampaignView

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        campaignView.viewHolder = holder as CampaignView.ViewHolder
        // viewType here is the String property, not the Int parameter of onCreateViewHolderCustom;
        // a null dataSet or item throws NullPointerException.
        campaignView.setData(dataSet!![position]!!, viewType)
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        campaignView = CampaignView(parent.context)
        campaignView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return campaignView.viewHolder
    }

}
