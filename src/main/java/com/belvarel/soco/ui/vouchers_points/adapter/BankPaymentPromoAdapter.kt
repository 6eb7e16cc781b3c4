/*
 * Adapter that shows credit-card promos in a RecyclerView, with one BankPaymentPromoView per row.
 * The list and selection fields are public so callers can change them. Each row's setData reads
 * selectedPromo and selectedVoucher to decide how the row looks and whether it is enabled.
 */
package com.belvarel.soco.ui.vouchers_points.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.listener.VoucherPromoClickListener
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.ui.vouchers_points.view.BankPaymentPromoView

/**
 * The list is mutated in place by setData, so it is shared with whoever passed it to the
 * constructor.
 */
class BankPaymentPromoAdapter(
    private val ctx: Context,
    private val clickListener: VoucherPromoClickListener,
    var list: ArrayList<CreditCardPromo>
) : RecyclerView.Adapter<BankPaymentPromoView.ViewHolder>() {
    private lateinit var bankPaymentPromoView: BankPaymentPromoView
    var selectedPromo: CreditCardPromo? = null
    var selectedVoucher: VoucherPojoData? = null

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills the existing list rather than replacing it, then redraws every row.
     */
    fun setData(data: List<CreditCardPromo>){
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Binding goes through the most recently created view, so its viewHolder is pointed at this
     * holder first, and setData then writes into the holder's own views.
     */
    override fun onBindViewHolder(holder: BankPaymentPromoView.ViewHolder, position: Int) {
        bankPaymentPromoView.viewHolder = holder
        bankPaymentPromoView.setData(list[position],this,position,selectedVoucher)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BankPaymentPromoView.ViewHolder {
        // Each new view builds its own ViewHolder when it is constructed; the adapter keeps the
        // view so it can return that holder and use it in onBindViewHolder.
        bankPaymentPromoView = BankPaymentPromoView(parent.context,clickListener)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT)
        bankPaymentPromoView.layoutParams = params
        return bankPaymentPromoView.viewHolder

    }


}
