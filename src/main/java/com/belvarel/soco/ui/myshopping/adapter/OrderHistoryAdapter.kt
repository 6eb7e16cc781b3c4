/*
 * Lists a user's orders below a single header row in a RecyclerView. Position 0 is always the
 * header, so the item count and the indexes into dataSet are shifted by one. onCreateViewHolder
 * builds an OrderHistoryHeader or a NewOrderHistoryContent view object and keeps the latest one in
 * a field, and onBindViewHolder points that object at the holder being bound before filling it.
 * setDataSet appends batches of orders, and resetAdapter empties the list.
 */
package com.belvarel.soco.ui.myshopping.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.view.NewOrderHistoryContent
import com.belvarel.soco.view.OrderHistoryHeader

class OrderHistoryAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataSet = mutableListOf<BankTransferResponse>()
    private lateinit var orderHistoryHeader: OrderHistoryHeader
    private lateinit var orderHistoryContent: NewOrderHistoryContent

    companion object {
        const val HEADER_ITEM = 1
        const val MY_ORDER_ITEM = 2
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty dataSet still gives a count of 1.
        return dataSet.size.plus(1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderHistoryHeader.ViewHolder) {
            // The header object held in the field is pointed at this holder before bindView draws
            // it using the activity.
            orderHistoryHeader.viewHolder = holder
            orderHistoryHeader.bindView(activity)

        } else {
            orderHistoryContent.viewHolder = holder as NewOrderHistoryContent.ViewHolder
            // Tapping see more redraws the whole list.
            orderHistoryContent.setClickSeeMore(object : NewOrderHistoryContent.IClickedSeeMore {
                override fun onclicked() {
                    notifyDataSetChanged()
                }
            })
            if (dataSet.size >= position - 1) {
                // Adapter position p maps to dataSet[p - 1], so position 1 shows the first order.
                orderHistoryContent.setData(dataSet[position - 1])
            } else {
                orderHistoryContent.setData(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_ITEM) {
            orderHistoryHeader = OrderHistoryHeader(parent.context)
            orderHistoryHeader.viewHolder
        } else {
            orderHistoryContent = NewOrderHistoryContent(parent.context)
            orderHistoryContent.activity = activity
            orderHistoryContent.viewHolder
        }
    }

    fun resetAdapter() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    fun setDataSet(value: List<BankTransferResponse>) {
        // New orders start one past the header: with 3 orders already at positions 1 to 3, the
        // next batch is inserted from position 4.
        val positionStart = dataSet.size.plus(1)
        val itemCount: Int = value.size
        dataSet.addAll(value)
        notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            HEADER_ITEM
        else
            MY_ORDER_ITEM
    }

    /**
     * Needs onCreateViewHolder to have built the header first, because orderHistoryHeader is
     * lateinit.
     */
    fun setCompleteProfileVisibilityGone() {
        orderHistoryHeader.setCompleteProfileVisibilityGone()

    }
}
