/*
 * Shows voucher History entries in a RecyclerView, one VoucherHistoryView per row. addAll replaces
 * the whole list and redraws it. onCreateViewHolder keeps the view it builds in a field, and
 * onBindViewHolder points that same view object at the holder being bound before filling it.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.voucher.History
import com.belvarel.soco.view.VoucherHistoryView

class VoucherHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data = emptyList<History>()
    private lateinit var voucherHistoryView: VoucherHistoryView

    internal fun addAll(data: List<History>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        voucherHistoryView.viewHolder = holder as VoucherHistoryView.ViewHolder
        // Only the last row hides its line: with three entries, position 2 gets GONE, and
        // positions 0 and 1 get VISIBLE.
        if (position == data.size - 1){
            voucherHistoryView.lineVisibility(View.GONE)
        } else {
            voucherHistoryView.lineVisibility(View.VISIBLE)
        }
        voucherHistoryView.setData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        voucherHistoryView = VoucherHistoryView(parent.context)
        return voucherHistoryView.viewHolder
    }


}
