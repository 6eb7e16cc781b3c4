/*
 * Holds the name, type and title that Gson reads from a transaction's nested "object" JSON key.
 */
package com.belvarel.soco.model.get_member

import com.google.gson.annotations.SerializedName

data class ReferralTransactionObject(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("title")
    val title: String = ""
)
