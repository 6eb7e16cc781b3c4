/*
 * Binds a paged list of PointHistory entries into PointHistoryViewNew rows through
 * LoadMoreAdapter's custom create and bind hooks. Every row receives the summary values
 * socoPoints, nearExpirePoint, expireAt and isActivePoint. Only the first row gets a true status,
 * and only when isActivePoint is set.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.soco.view.PointHistoryViewNew
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter

//adapter class which shows user point history
class SocoPointPagingAdapter(recyclerView: RecyclerView,
                             var isActivePoint: Boolean = false,
                             var socoPoints: String = "0",
                             var nearExpirePoint: String = "0",
                             var expireAt: String = "",
                             dataSet: ArrayList<PointHistory>?,
                             listener: LoadMoreAdapter.LoadMoreAdapterListener ) : LoadMoreAdapter<PointHistory>(recyclerView, dataSet, listener) {
    /**
     * Holds the view most recently created by onCreateViewHolderCustom; binding swaps the given
     * holder into it before setData, so a create must happen before any bind.
     */
    private lateinit var pointHistoryView: PointHistoryViewNew
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        pointHistoryView.viewHolder = holder as PointHistoryViewNew.ViewHolder
        // For example, position 0 with isActivePoint true gives true, and any other position gives
        // false.
        val status = position==0 && isActivePoint
        // dataSet must be non-null and hold a non-null item at this position, or the !! operators
        // throw.
        pointHistoryView.setData(dataSet!![position]!!, status, socoPoints, isActivePoint, nearExpirePoint, expireAt)
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        pointHistoryView = PointHistoryViewNew(parent.context)
        pointHistoryView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return pointHistoryView.viewHolder
    }
}
