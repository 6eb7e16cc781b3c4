/*
 * Gson writes the single email field under the key "email".
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailInvite(@Expose
                       @SerializedName("email") val email: String)
