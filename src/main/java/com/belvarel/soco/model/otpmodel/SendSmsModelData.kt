/*
 * Payload of the send-SMS response: a status string and a user, each null when missing from the
 * parsed JSON.
 */
package com.belvarel.soco.model.otpmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.UserPojoNew

data class SendSmsModelData (
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("user")
    @Expose
    var user: UserPojoNew?=null)
