/*
 * Lists vouchers through the LoadMoreAdapter base with VoucherView rows, passing the string given
 * at construction to every row's setData. The newest created VoucherView sits in a shared lateinit
 * field, and each bind reuses it, pointing its viewHolder at the given holder.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.VoucherView

import java.util.ArrayList

class SociollaVoucherAdapter
    (val viewType: String,
     recyclerView: RecyclerView,
     dataSet: ArrayList<VoucherPojo>?,
     listener: LoadMoreAdapter.LoadMoreAdapterListener)
    : LoadMoreAdapter<VoucherPojo>(recyclerView, dataSet, listener) {


    private lateinit var voucherView: VoucherView
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        voucherView.viewHolder = holder as VoucherView.ViewHolder
        val item = getDataSet()!![position]
        // viewType here is the constructor's String, not the Int that RecyclerView passes to
        // onCreateViewHolderCustom. A null data set or entry throws.
        voucherView.setData(item!!, viewType)
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        voucherView = VoucherView(parent.context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        voucherView.layoutParams = params

        return voucherView.viewHolder
    }
}
