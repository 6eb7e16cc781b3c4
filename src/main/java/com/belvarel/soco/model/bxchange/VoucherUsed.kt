/*
 * Gson-mapped is_used flag, which defaults to false when constructed without arguments.
 */
package com.belvarel.soco.model.bxchange

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherUsed (
    @Expose @SerializedName("is_used") var is_used : Boolean? = false
)
