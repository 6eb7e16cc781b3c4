/*
 * Maps the JSON "id" and "email" keys to strings, which stay null when absent.
 */
package com.belvarel.soco.model.bxchange

import com.google.gson.annotations.SerializedName

data class CreatedBy(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("email")
    var email: String? = null,

)
