/*
 * Callbacks for a list click carrying untyped data, view, holder and position, plus separate
 * voucher and promo removal.
 */
package com.belvarel.soco.listener

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface VoucherPromoClickListener {

    fun adapterOnClick(data: Any?, view: View, viewHolder: RecyclerView.ViewHolder, position: Int)
    fun removeVoucher()
    fun removePromo()

}
