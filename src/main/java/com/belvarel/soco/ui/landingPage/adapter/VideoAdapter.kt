/*
 * Binds a fixed list of VideoPojo items to VideoCustomLayout holders, one item per position.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.VideoPojo
import com.belvarel.soco.ui.landingPage.customlayout.VideoCustomLayout

class VideoAdapter(
    val dataSet: ArrayList<VideoPojo>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only VideoCustomLayout holders.
        val videoCustomLayout = holder as VideoCustomLayout

        dataSet.let {
            val streamVideoModel = dataSet[position]
            videoCustomLayout.setData(streamVideoModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_thumbnail_view, parent, false)
        val videoCustomLayout = VideoCustomLayout(v)
        // The list size at holder creation decides the layout: with two or more videos every
        // holder gets setViewForRecyclerContent, while a single video keeps the default.
        if (dataSet.size > 1){
            videoCustomLayout.setViewForRecyclerContent()
        }
        return videoCustomLayout
    }
}
