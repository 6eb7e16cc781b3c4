/*
 * Nullable fields for an automatic voucher: identity, type, percentage or amount reduction and
 * extra_voucher_sp.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code.
 */
@Parcelize
data class VoucherAutomatic(
    val id: String?,
    val name: String?,
    val type: String?,
    val reduction_percentage: Float?,
    val reduction_amount: Int?,
    val extra_voucher_sp: Int?
) : Parcelable
