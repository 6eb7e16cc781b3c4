/*
 * Request body listing contacts to invite by phone. Because tempPhone is transient, Gson leaves it
 * out of the JSON, and it defaults to an empty string.
 */
package com.belvarel.soco.model.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PhoneMultipleInvite(@Expose
                               @SerializedName("contact") val contact: List<ContactPojo>) {

    @Keep
    data class ContactPojo(@SerializedName("name") val name: String,
                           @SerializedName("phone") val phone: String,
                           @Transient var tempPhone: String = "")
}
