/*
 * Gson fills this holder from a voucher redemption reply: a success flag plus a data object
 * carrying the redeem code.
 */
package com.belvarel.soco.model.voucher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoucherRedeemResponse {

    @SerializedName("success")
    @Expose var success: Boolean? = null

    @SerializedName("data")
    @Expose var data: Data? = null

    class Data {
        @SerializedName("redeem_code")
        @Expose
        var redeemCode: String? = null
    }
}
