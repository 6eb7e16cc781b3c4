/*
 * Shows a list of CreditCard items, each drawn by a CreditCardView, with addAll replacing the
 * whole list. The from value given at construction decides, on every bind, whether the delete
 * button shows and whether the view height is set.
 */
package com.belvarel.soco.ui.payment.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.belvarel.soco.R
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.view.CreditCardView

class CreditCardAdapter(private val from: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data = arrayListOf<CreditCard>()
    private var imgArray = arrayListOf(
        R.drawable.ic_credit_card_bg_1,
        R.drawable.ic_credit_card_bg_2,
        R.drawable.ic_credit_card_bg_3,
        R.drawable.ic_credit_card_bg_4
    )

    /**
     * Values for the from argument. Only FROM_MANAGE_ACTIVITY is tested, so any other value takes
     * the payment branch in onBindViewHolder.
     */
    companion object {
        const val FROM_MANAGE_ACTIVITY = 998
        const val FROM_PAYMENT_ACTIVITY = 999
    }

    /**
     * Holds the view built by the latest onCreateViewHolder call. onBindViewHolder drives this one
     * view after pointing it at the holder it was given.
     */
    private var content: CreditCardView? = null

    fun addAll(data: List<CreditCard>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    // At most 10 cards are shown
    override fun getItemCount(): Int {
        return if (data.size > 10) {
            10
        } else {
            data.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns a CreditCardView.ViewHolder.
        content?.viewHolder = holder as CreditCardView.ViewHolder
        // Writes the adapter's from value into the card model itself before setData, so the card
        // carries it into the view.
        data[position].from = from
        content?.setData(data[position])
        if (from == FROM_MANAGE_ACTIVITY) {
            content?.setDeleteButtonVisibility(View.VISIBLE)
            content?.setImageBackground(data[position].is_expired)
        } else {
            content?.setDeleteButtonVisibility(View.GONE)
            content?.setViewHeight()
            content?.setImageBackground(data[position].is_expired)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = CreditCardView(parent.context)
        return content!!.viewHolder
    }
}
