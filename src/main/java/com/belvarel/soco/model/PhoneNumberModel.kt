/*
 * Maps the JSON keys "success" and "data" onto a flag and a PhoneNumberData; data has no default,
 * so it must always be passed.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneNumberModel(
    @Expose
    @SerializedName("success")
    var success: Boolean? = false,

    @Expose
    @SerializedName("data")
    var data: PhoneNumberData?

)
