/*
 * Lists point-history entries through the LoadMoreAdapter base, filling its two hook methods with
 * PointHistoryView rows. Creation keeps the newest view in a shared lateinit field. Binding reuses
 * that view, pointing its viewHolder at the given holder before setting the entry, so a bind must
 * come after at least one create.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.PointHistoryView

import java.util.ArrayList

class PointHistoryListingAdapter
    (recyclerView: RecyclerView,
     dataSet: ArrayList<PointHistory>?,
     listener: LoadMoreAdapter.LoadMoreAdapterListener)
    : LoadMoreAdapter<PointHistory>(recyclerView, dataSet, listener) {


    private lateinit var pointHistoryView: PointHistoryView
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        pointHistoryView.viewHolder = holder as PointHistoryView.ViewHolder
        // Both the data set and the entry at this position are forced non-null, so a null in
        // either throws here.
        val item = getDataSet()!![position]
        pointHistoryView.setData(item!!)
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        pointHistoryView = PointHistoryView(parent.context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        pointHistoryView.layoutParams = params

        return pointHistoryView.viewHolder
    }
}
