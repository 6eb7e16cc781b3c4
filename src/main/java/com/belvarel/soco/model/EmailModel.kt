/*
 * Gson maps the success and data keys of a JSON reply onto these two flags, which default to
 * false.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailModel(
        @SerializedName("success")
        @Expose
        var success: Boolean? = false,
        @SerializedName("data")
        @Expose
        var data: Boolean = false
)
