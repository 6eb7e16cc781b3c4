/*
 * Shows VideoShopModel items in VideoCustomLayout holders. The list starts empty and callers fill
 * it through addAll. clearData and addAll change the same list that getItemCount and binding read.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.VideoShopModel
import com.belvarel.soco.ui.landingPage.customlayout.VideoCustomLayout

class VideoShopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet: ArrayList<VideoShopModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(dataSet: ArrayList<VideoShopModel>) {
        // This appends rather than replaces, so adding the same items twice shows them twice.
        // notifyDataSetChanged then redraws the whole list.
        this.dataSet.addAll(dataSet)
        notifyDataSetChanged()
    }

    /**
     * Empties the list without notifying the RecyclerView, so the view refreshes only at the next
     * addAll's notifyDataSetChanged.
     */
    fun clearData(){
        dataSet.clear()
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only VideoCustomLayout holders.
        val videoCustomLayout = holder as VideoCustomLayout

        dataSet.let {
            val streamVideoModel = dataSet[position]
            videoCustomLayout.setDataShop(streamVideoModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_thumbnail_view, parent, false)
        val videoCustomLayout = VideoCustomLayout(v)
        // The size is read when a holder is created. Holders made while the list has one item keep
        // the default layout, even when they are reused after more items are added.
        if (dataSet.size > 1){
            videoCustomLayout.setViewForRecyclerContent()
        }
        return videoCustomLayout
    }
}
