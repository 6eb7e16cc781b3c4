/*
 * Maps one history entry from JSON keys such as "_id" and "points". Timestamps stay as raw
 * strings, and the nested "object" becomes an ObjectModel.
 */
package com.belvarel.soco.model.bxchange

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor for Gson. Keys missing
 * from the JSON keep null, false, 0 or a fresh ObjectModel.
 */
data class BXHistoryModel(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("content")
    var content: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("is_used")
    var isUsed: Boolean = false,

    @SerializedName("is_expired")
    var isExpired: Boolean = false,
    @SerializedName("points")
    var points: Int = 0,

    @SerializedName("point_type")
    var pointType: String? = null,
    @SerializedName("transaction_type")
    var transactionType: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("expires_at")
    var expiresAt: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("object")
    var objectModel: ObjectModel? = ObjectModel()
)
