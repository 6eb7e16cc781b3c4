/*
 * Builds a voucher request body from a voucher code, with an optional cart id and bank promo.
 */
package com.belvarel.soco.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes guestCartId under the JSON key cart_id; it and bank_promo default to null.
 */
data class VoucherPostRequest(
    @SerializedName("voucher_code") val voucher_code: String?,
    @SerializedName("cart_id") val guestCartId: String? = null,
    @SerializedName("bank_promo") val bank_promo: BankPromoPostRequest? = null,
)
