/*
 * Shows extra bag options in a RecyclerView, each row drawn by a PinkBoxView. Binding gives that
 * view the row's ExtraBags and the current grand total. A toggle in a row is posted to the
 * EventBus as a TOGGLE_EXTRA_BAGS CartEvent.
 */
package com.belvarel.soco.ui.cart.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.view.PinkBoxView
import org.greenrobot.eventbus.EventBus

class ExtraBoxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: MutableList<ExtraBags> = ArrayList()
    /**
     * Holds the PinkBoxView from the latest onCreateViewHolder call. Binding points its viewHolder
     * at the holder being bound before it sets data.
     */
    private lateinit var content: PinkBoxView
    private var grandTotal =0

    fun addAll(data: MutableList<ExtraBags>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        content.viewHolder = holder as PinkBoxView.ViewHolder
        content.setData(data[position], object : PinkBoxView.PinkBoxToggle {
            override fun onPinkBoxToggle(request: PinkBoxPostRequest) {
                EventBus.getDefault().post(CartEvent(CartEvent.TOGGLE_EXTRA_BAGS, request))
            }
            },grandTotal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        content = PinkBoxView(context)
        return content.viewHolder
    }

    /**
     * Does not notify the adapter, so rows show the new total only when they are next bound.
     */
    fun setGrandTotal(grandTotal: Int) {
        this.grandTotal = grandTotal
    }


}
