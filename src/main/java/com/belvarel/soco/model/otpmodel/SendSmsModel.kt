/*
 * Gson model of a send-SMS response: a nullable success flag plus an optional data payload.
 */
package com.belvarel.soco.model.otpmodel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SendSmsModel (
    val success: Boolean?,

    @SerializedName("data")
    @Expose
    var data: SendSmsModelData?)
