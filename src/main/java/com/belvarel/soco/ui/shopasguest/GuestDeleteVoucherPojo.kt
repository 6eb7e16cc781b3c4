/*
 * Carries a voucher id and a cart id, which Gson maps to the JSON key "_id".
 */
package com.belvarel.soco.ui.shopasguest

import com.google.gson.annotations.SerializedName

data class GuestDeleteVoucherPojo(
    var voucher_id: String?,
    @SerializedName("_id")
    var cartID: String?
)
