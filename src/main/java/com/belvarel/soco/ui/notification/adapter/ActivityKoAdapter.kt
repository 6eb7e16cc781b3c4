/*
 * Feeds ActivitiesPojo rows to a RecyclerView through LoadMoreAdapter, which calls the two Custom
 * hooks to create and bind rows. Each create call builds a fresh ActivityCustomView, stores it in
 * the content field and returns its holder. Each bind call points content at the holder being
 * bound and hands it the item at that position.
 */
package com.belvarel.soco.ui.notification.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.ActivitiesPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.ActivityCustomView

class ActivityKoAdapter : LoadMoreAdapter<ActivitiesPojo> {

    /**
     * Holds only the view made by the most recent create call; bind works through this view, not
     * through one looked up from the holder.
     */
    private lateinit var content: ActivityCustomView

    constructor(recyclerView: RecyclerView, dataSet: ArrayList<ActivitiesPojo>?, onLoadMoreAdapterListener: LoadMoreAdapterListener?) : super(recyclerView, dataSet, onLoadMoreAdapterListener) {

    }


    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = ActivityCustomView(parent.context)
        // Width fills the parent and height follows the content.
        content.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return content.viewHolder
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // A null data set or a null item at this position skips binding, so the holder keeps
        // whatever it showed before.
        if (getDataSet()?.get(position) != null) {
            val holder = holder as ActivityCustomView.ViewHolder
            holder.run {
                // the shared view is rebound to the holder being bound
                content.viewHolder = holder
                content.setData(getDataSet()!![position])
            }
        }
    }
}
