/*
 * Feeds AprilRamadhanHistoryPojo items into LoadMoreAdapter and hands each row's layout and
 * binding to AprilRamadhanHistoryView. The single content field holds the view object made by the
 * latest onCreateViewHolderCustom. Each bind points it at the holder being bound and gives it that
 * row's data, so binding depends on a holder having been created first.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.AprilRamadhanHistoryView
import java.util.ArrayList

class AprilRamadhanHistoryAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<AprilRamadhanHistoryPojo>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?
) : LoadMoreAdapter<AprilRamadhanHistoryPojo>(recyclerView,dataSet,listener) {

    private lateinit var content: AprilRamadhanHistoryView
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // Null entries are left unbound, and their holders keep whatever they showed before.
        if (dataSet?.get(position) != null) {
            content.viewHolder = (holder as AprilRamadhanHistoryView.ViewHolder)
            content.setData(dataSet[position])
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        // Replaces the shared view object on every holder creation; earlier holders are reached
        // only through the holder reassignment done in each bind.
        content = AprilRamadhanHistoryView(context)
        return content.viewHolder
    }
}
