/*
 * Holds one user entry as Gson reads it from JSON, with @SerializedName binding snake_case keys
 * such as current_month_referrals to camelCase properties.
 */
package com.belvarel.soco.model.get_member

import com.google.gson.annotations.SerializedName

/**
 * hasRelation is typed as a String rather than a Boolean, so callers must compare its text.
 */
data class TopUser(
    @SerializedName("image")
    val image: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("current_month_referrals")
    val currentMonthReferrals: Int = 0,
    @SerializedName("has_relation")
    val hasRelation: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("user_level")
    val userLevel: String = "",
    @SerializedName("_id")
    val Id: String = "",
    @SerializedName("first_name")
    val firstName: String = ""
)
