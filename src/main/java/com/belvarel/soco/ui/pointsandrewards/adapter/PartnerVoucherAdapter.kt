/*
 * Shows a paged list of partner vouchers on top of LoadMoreAdapter and draws each one with a
 * VoucherView. The view type string given at construction is passed to every row.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.VoucherView

class PartnerVoucherAdapter(val viewType: String, recyclerView: RecyclerView, dataSet: ArrayList<PartnerVoucher>?, listener: LoadMoreAdapterListener) : LoadMoreAdapter<PartnerVoucher>(recyclerView, dataSet, listener) {

    private lateinit var voucherView: VoucherView
    /**
     * Binds through the VoucherView last built in onCreateViewHolderCustom, attaching this holder
     * first. The String viewType property, not the Int parameter there, reaches setData. A null
     * dataSet or item throws NullPointerException.
     */
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        voucherView.viewHolder = holder as VoucherView.ViewHolder
        voucherView.setData(dataSet!![position]!!, viewType)
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        voucherView = VoucherView(parent.context)
        voucherView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return voucherView.viewHolder
    }
}
