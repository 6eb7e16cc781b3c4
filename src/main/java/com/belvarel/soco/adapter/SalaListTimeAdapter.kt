/*
 * Lists flash-sale time slots as SaleTimeItem rows and lets the user pick one. selectedPosition is
 * -1 until the first tap and decides which row is drawn as selected on each bind. A tap changes it
 * and starts the rebind and the event that the listener describes.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.view.SaleTimeItem
import org.greenrobot.eventbus.EventBus

class SalaListTimeAdapter(
    private val dataList: ArrayList<FlashSalePojo>?,
    private var isAlive:  Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One SaleTimeItem is reused: each onCreateViewHolder replaces it, and each bind points its
     * viewHolder at the holder being bound before drawing.
     */
    private lateinit var saleTimeItem: SaleTimeItem
    private var selectedPosition = -1
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataList.isNullOrEmpty()) return
        saleTimeItem.viewHolder = holder as SaleTimeItem.ViewHolder
        if (selectedPosition == position) {
            saleTimeItem.setSelectedData(true)
        }else {
            saleTimeItem.setSelectedData(false)
        }

        // The same isAlive value is passed to every row, and after the first tap it stays false
        // for as long as the adapter exists.
        saleTimeItem.setData(dataList[position] , isAlive)
        saleTimeItem.viewHolder.saleTime.setOnClickListener {
            // A tap stores the selection and clears isAlive, then rebinds every row so only the
            // tapped slot shows as selected, and finally sends a FlashSaleEvent for that sale
            // through EventBus.getDefault().post.
            selectedPosition = position
            isAlive = false
            notifyDataSetChanged()
            val start_date = dataList[position].start_date
            val is_live = dataList[position].is_live
            val is_ended = dataList[position].is_ended
            val id = dataList[position]._id!!

                 val flashSaleEvent = FlashSaleEvent(start_date,is_live ,is_ended,id,"forActivity")
                EventBus.getDefault().post(flashSaleEvent)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        saleTimeItem = SaleTimeItem(context)
        return saleTimeItem.viewHolder
    }

}
