/*
 * Holds one points transaction as Gson reads it from JSON: @SerializedName binds each property to
 * its snake_case or underscore-prefixed key, and the key "object" holds a nested
 * ReferralTransactionObject.
 */
package com.belvarel.soco.model.get_member

import com.google.gson.annotations.SerializedName

/**
 * The nested object is the only parameter without a default, so any direct constructor call must
 * pass it.
 */
data class ReferralTransaction(
    @SerializedName("point_type")
    val pointType: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("__v")
    val V: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("header")
    val header: String = "",
    @SerializedName("_id")
    val Id: String = "",
    @SerializedName("transaction_type")
    val transactionType: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("points")
    val points: Int = 0,
    @SerializedName("object")
    val referralTransactionObject: ReferralTransactionObject
)
