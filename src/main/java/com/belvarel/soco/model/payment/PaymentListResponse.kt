/*
 * Holds payment options grouped into categories, as parsed by Gson from a JSON response; any group
 * may be null.
 */
package com.belvarel.soco.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Only recPayList is renamed, so the other properties take their JSON keys from their own names.
 */
data class PaymentListResponse(
    @SerializedName("recommendation_payment_method") val recPayList: List<PaymentOption>?,
    val e_wallet: List<PaymentOption>?,
    val credit_debit_card: List<PaymentOption>?,
    val virtual_account: List<PaymentOption>?,
    val bank_transfer: List<PaymentOption>?,
    val others: List<PaymentOption>?


)
