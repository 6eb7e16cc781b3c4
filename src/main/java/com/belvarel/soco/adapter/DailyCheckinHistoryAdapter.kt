/*
 * Binds daily check-in history entries in a paging list. Each holder is handed to a
 * DailyCheckInHistoryView, whose setData fills it with the entry, its position and the total
 * earned voucher count.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.DailyCheckInHistoryView

class DailyCheckinHistoryAdapter(
        private val total_earned_voucher: Int?,
        recyclerView: RecyclerView,
        dataSet: ArrayList<AprilRamadhanHistoryPojo?>?,
        loadMoreAdapterListener: LoadMoreAdapter.LoadMoreAdapterListener?
) : LoadMoreAdapter<AprilRamadhanHistoryPojo?>(recyclerView, dataSet, loadMoreAdapterListener) {

    /**
     * Holds the view from the latest create call. Binds swap in their own holder, so a create must
     * come before any bind or this lateinit throws.
     */
    private lateinit var content: DailyCheckInHistoryView

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // Null entries are skipped, and their holders keep whatever was last bound to them.
        if (dataSet?.get(position) != null) {
            //bind view here
            content.viewHolder = holder as DailyCheckInHistoryView.ViewHolder
            content.setData(
                    dataSet[position],
                    position,
                    total_earned_voucher
            )
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = DailyCheckInHistoryView(parent.context)
        return content.viewHolder
    }

}
