package com.belvarel.soco.ui.payment.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.view.PaymentPromoView

/**
 * The credit-card promos of the payment screen, one PaymentPromoView row each. The rows post the
 * promo choice as PaymentEvents themselves.
 */
class PaymentPromoAdapter : RecyclerView.Adapter<PaymentPromoView.ViewHolder>() {
    private val list = ArrayList<CreditCardPromo>()

    /**
     * Replaces the shown promos with a copy of data and redraws, so a list changed in place by the
     * caller (its isChecked flags) shows again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<CreditCardPromo>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPromoView.ViewHolder {
        return PaymentPromoView(parent.context).viewHolder
    }

    override fun onBindViewHolder(holder: PaymentPromoView.ViewHolder, position: Int) {
        // The holder's item view is the PaymentPromoView that created it.
        (holder.itemView as PaymentPromoView).setData(list[position])
    }
}
