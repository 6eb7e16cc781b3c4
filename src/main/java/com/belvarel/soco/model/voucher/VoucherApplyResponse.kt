/*
 * Holds the message and success fields that Gson reads from a JSON response. Each field stays null
 * when its key is missing.
 */
package com.belvarel.soco.model.voucher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoucherApplyResponse {
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null
}
