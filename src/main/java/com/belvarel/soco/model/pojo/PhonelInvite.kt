/*
 * Request body carrying a single phone number, which Gson serializes under the key phone.
 */
package com.belvarel.soco.model.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PhonelInvite(@Expose
                        @SerializedName("phone") val phone: String)
