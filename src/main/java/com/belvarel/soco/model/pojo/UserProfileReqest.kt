/*
 * Wraps one nullable user name, which Gson serializes as user_name.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.SerializedName

data class UserProfileReqest (
    @SerializedName("user_name")
    var user_name: String? = null
)
