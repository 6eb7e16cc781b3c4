/*
 * Feeds NotificationPojo rows to a RecyclerView through LoadMoreAdapter's create and bind hooks.
 * Create builds a new NotificationCustomView, keeps it in content and returns its holder. Bind
 * reattaches content to the holder being bound and passes it the item at that position.
 */
package com.belvarel.soco.ui.notification.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.NotificationCustomView

class NotificationKoAdapter : LoadMoreAdapter<NotificationPojo> {

    /**
     * Replaced on every create call, so it always refers to the last view built.
     */
    private lateinit var content: NotificationCustomView

    constructor(recyclerView: RecyclerView, dataSet: ArrayList<NotificationPojo>?, onLoadMoreAdapterListener: LoadMoreAdapterListener?) : super(recyclerView, dataSet, onLoadMoreAdapterListener) {
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = NotificationCustomView(parent.context)
        return content.viewHolder
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound when the list or the item is null.
        if (getDataSet()?.get(position) != null) {
            val holder = holder as NotificationCustomView.ViewHolder
            holder.run {
                // the shared view is rebound to the holder being bound
                content.viewHolder = holder
                content.setData(getDataSet()!![position])
            }
        }
    }
}
