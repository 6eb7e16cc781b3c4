/*
 * Shows a paged list of BankTransferResponse orders on top of LoadMoreAdapter. Each new view
 * holder comes from a fresh NewOrderHistoryContent, and the latest one is kept in a single field.
 * Binding points that object at the given holder, adds a see-more callback and passes in the
 * order.
 */
package com.belvarel.soco.myorder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.NewOrderHistoryContent

class MyOrderAdapter(
    private val activity: Activity,
    recyclerView: RecyclerView,
    dataSet: ArrayList<BankTransferResponse>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?
) :
    LoadMoreAdapter<BankTransferResponse>(recyclerView, dataSet, listener) {
    /**
     * Holds the content made by the latest onCreateViewHolderCustom call. Every bind reuses this
     * one object.
     */
    private lateinit var orderHistoryContent: NewOrderHistoryContent

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // When dataSet is null or the entry at this position is null, the holder is left as it
        // was.
        if (dataSet?.get(position) != null) {
            orderHistoryContent.viewHolder = holder as NewOrderHistoryContent.ViewHolder
            orderHistoryContent.setClickSeeMore(object : NewOrderHistoryContent.IClickedSeeMore {
                override fun onclicked() {
                    // Expanding or collapsing one order redraws the whole list.
                    notifyDataSetChanged()
                }

            })
            orderHistoryContent.setData(dataSet[position])
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        orderHistoryContent = NewOrderHistoryContent(parent.context)
        orderHistoryContent.activity = activity
        return orderHistoryContent.viewHolder
    }

    fun reloadList() {
        dataSet?.clear()
        // Runs even when dataSet is null, so the view always redraws.
        notifyDataSetChanged()
    }
}
