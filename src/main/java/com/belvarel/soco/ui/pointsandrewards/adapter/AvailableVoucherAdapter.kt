/*
 * Shows a paged list of vouchers as ApplyVoucherView rows, on top of LoadMoreAdapter.
 * onCreateViewHolderCustom builds a new ApplyVoucherView and keeps it in one shared field.
 * onBindViewHolderCustom then points that same view at the holder being bound and passes it the
 * voucher, the adapter, the position, the selected promo and the cart. setData swaps the list
 * contents and redraws every row.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.listener.VoucherPromoClickListener
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.ApplyVoucherView

class AvailableVoucherAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<VoucherPojoData>?,
    listener: LoadMoreAdapterListener,
    private val clicklistener: VoucherPromoClickListener,
    val cart: Cart?
) :
    LoadMoreAdapter<VoucherPojoData>(recyclerView, dataSet, listener) {

    private lateinit var applyVoucherView: ApplyVoucherView
    /**
     * Read at every bind, so assigning it changes nothing on screen until rows are bound again.
     */
    var selectedPromo: CreditCardPromo? = null
    var selectedVoucher: VoucherPojoData? = null

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws UninitializedPropertyAccessException unless a holder has been created first.
        applyVoucherView.viewHolder = holder as ApplyVoucherView.ViewHolder
        val data = dataSet!![position]
        applyVoucherView.setData(data!!, this, position, selectedPromo, cart)
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        applyVoucherView = ApplyVoucherView(parent.context, clicklistener)
        applyVoucherView.setLayoutParams(
            FrameLayout.LayoutParams(
                -1,
                -2
            )
        )
        return applyVoucherView.viewHolder
    }

    fun setData(data: ArrayList<VoucherPojoData>?) {
        // A null argument leaves the list empty; if dataSet is null, nothing changes, but the
        // redraw still runs.
        dataSet?.clear()
        if (data != null) {
            dataSet?.addAll(data)
        }
        notifyDataSetChanged()
    }
}
