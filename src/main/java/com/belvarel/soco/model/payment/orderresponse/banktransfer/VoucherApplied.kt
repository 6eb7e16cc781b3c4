/*
 * Nullable fields for an applied voucher: identity, types, percentage and amount reductions, and
 * external or sociolla discount shares.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class VoucherApplied(
    val id: String?,
    val code: String?,
    val name: String?,
    val operating_cost_type: String?,
    val type_of_voucher: String?,
    val reduction_percentage: Float?,
    val discount_by_external: Float?,
    val discount_by_sociolla: Float?,
    val reduction_amount: Int?,
    val amount: Int?
) : Parcelable
