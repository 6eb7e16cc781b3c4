/*
 * Lists flash-sale time slots, highlights the chosen one and announces a tap over the default
 * EventBus. A single SaleTimeItem helper renders rows. Each onCreateViewHolder replaces it with a
 * new item, and each bind points it at the holder being bound before setting selection and data.
 */
package com.belvarel.soco.ui.shop.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.view.SaleTimeItem
import org.greenrobot.eventbus.EventBus

class SaleTimeAdapter(
    private val dataList: ArrayList<FlashSalePojo>?,
    private var isAlive: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Refers only to the most recently created item. onCreateViewHolder must run before any bind,
     * and each bind reattaches the item to the given holder.
     */
    private lateinit var saleTimeItem: SaleTimeItem

    override fun getItemCount(): Int = dataList?.size ?: 0

    companion object {
        /**
         * Kept in the companion object, so every adapter instance shares the selection and it
         * outlasts any one adapter; -1 means no slot is selected.
         */
        private var selectedPosition = -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataList.isNullOrEmpty()) return

        saleTimeItem.viewHolder = holder as SaleTimeItem.ViewHolder
        if (selectedPosition == position) {
            saleTimeItem.setSelectedData(true)
        } else saleTimeItem.setSelectedData(false)

        saleTimeItem.setData(dataList[position], isAlive)
        saleTimeItem.viewHolder.saleTime.setOnClickListener {
            // A tap stores the selection, makes later binds pass isAlive false, and redraws the
            // whole list. It then posts the slot's start date, live and ended flags and id, tagged
            // forFragment.
            selectedPosition = position
            isAlive = false
            notifyDataSetChanged()
            val datetime = dataList[position].start_date
            val isLive = dataList[position].is_live
            val isEnded = dataList[position].is_ended
            val flash_sale_id = dataList[position]._id
            val event =
                FlashSaleEvent(datetime, isLive, isEnded, flash_sale_id!!, "forFragment")
            EventBus.getDefault().post(event)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        saleTimeItem = SaleTimeItem(parent.context)
        return saleTimeItem.viewHolder
    }
}
