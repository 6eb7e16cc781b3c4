/*
 * Shows payment methods grouped by type as a list of sections, each holding its own nested
 * RecyclerView run by a PaymentItemAdapter. bind maps each PaymentListFragment.PaymentType subtype
 * to a title string and hands its payList to setPaymentList. That method builds a new
 * PaymentItemAdapter for the section and picks a subtitle from the title id. Item clicks pass up
 * through clickEvent unchanged. Call setPromoApplied before sections are bound, because the flag
 * is copied into each PaymentItemAdapter only when that adapter is created.
 */
package com.belvarel.soco.ui.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment

class PaymentAdapter(
    val payList: List<PaymentListFragment.PaymentType>,
    val clickEvent: (PaymentOption) -> Unit,
) :
    RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    /**
     * Starts false and can only turn true. setPromoApplied does not notify the adapter, so
     * sections already bound show the new value only after they are bound again.
     */
    private var isAnyPromotionApplied = false
    fun setPromoApplied() {
        isAnyPromotionApplied = true
    }

    override fun getItemCount(): Int {
        return payList.size
    }

    /**
     * One pool shared by every nested list, so item views from one section can be reused by
     * another.
     */
    private val recyclerPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(vh: PaymentViewHolder, position: Int) {
        // The pool is attached before bind sets the nested adapter.
        vh.paymentListItem.setRecycledViewPool(recyclerPool)
        vh.bind(payList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.payment_list_items, parent, false)
        )
    }

    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val paymentTitle: TextView =
            itemView.findViewById(R.id.paymentTitle)
        private val paymentSubTitle: TextView =
            itemView.findViewById(R.id.paymentSubTitle)

        val paymentListItem: RecyclerView =
            itemView.findViewById(R.id.paymentListItem)

        private fun setPaymentList(payTitleId: Int, payItemList: List<PaymentOption>) {
            paymentTitle.text = itemView.context.getString(payTitleId)
            // A fresh adapter is made on every bind, taking isAnyPromotionApplied as it is at this
            // moment.
            paymentListItem.adapter = PaymentItemAdapter(payItemList, isAnyPromotionApplied) {
                clickEvent(it)
            }
            // The subtitle is keyed on the title resource id, so only bank transfer and virtual
            // account sections show one. The else branch hides it again on a reused holder that
            // showed one before.
            when (payTitleId) {
                R.string.bank_transfer -> {
                    paymentSubTitle.isVisible = true
                    paymentSubTitle.text = itemView.context.getString(R.string.manual_confirmation)
                }
                R.string.virtual_account_transfer -> {
                    paymentSubTitle.isVisible = true
                    paymentSubTitle.text =
                        itemView.context.getString(R.string.automatic_confirmation)
                }
                else -> paymentSubTitle.isVisible = false
            }
        }

        fun bind(payType: PaymentListFragment.PaymentType) {
            // Each subtype picks its section title. For example, Recommended gets
            // payment_recomendation, which falls into the else branch and hides the subtitle.
            when (payType) {
                is PaymentListFragment.PaymentType.Recommended -> {
                    setPaymentList(R.string.payment_recomendation, payType.payList)
                }
                is PaymentListFragment.PaymentType.VirtualAccount -> {
                    setPaymentList(R.string.virtual_account_transfer, payType.payList)
                }
                is PaymentListFragment.PaymentType.BankTransfer -> {
                    setPaymentList(R.string.bank_transfer, payType.payList)
                }
                is PaymentListFragment.PaymentType.Others -> {
                    setPaymentList(R.string.other_transfer, payType.payList)
                }
                is PaymentListFragment.PaymentType.CreditDebitCard -> {
                    setPaymentList(R.string.credit_debit_card, payType.payList)
                }
                is PaymentListFragment.PaymentType.EWallet -> {
                    setPaymentList(R.string.e_wallet, payType.payList)
                }
            }
        }
    }

}
