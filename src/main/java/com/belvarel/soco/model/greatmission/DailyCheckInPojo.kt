/*
 * Carries one daily check-in record parsed from JSON by Gson, whose SerializedName annotations map
 * each Kotlin property to its JSON key, including the underscore-prefixed _id and __v keys.
 */
package com.belvarel.soco.model.greatmission

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for missing keys; a JSON null still sets a property to null, so readers must handle
 * null.
 */
data class DailyCheckInPojo(
    @SerializedName("_id") var _id: String? = "",
    @SerializedName("user_id") var user_id: String? = "",
    @SerializedName("mission_id") var mission_id: String? = "",
    @SerializedName("source") var source: String? = "",
    @SerializedName("checkin_at") var checkin_at: String? = "",
    @SerializedName("updated_at") var updated_at: String? = "",
    @SerializedName("bigreward_description") var bigreward_description: String? = "",
    @SerializedName("__v") var __v: Int? = 0,
    @SerializedName("start_again") var start_again: Boolean? = false,
    @SerializedName("is_received") var is_received: Boolean? = false,
    @SerializedName("last_checkin") var last_checkin: Boolean? = false,
    @SerializedName("points") var points: Int? = 0,
    @SerializedName("total_earned_soco_points") var total_earned_soco_points: Int? = 0,
    @SerializedName("total_voucher_count") var total_voucher_count: Int? = 0,
    @SerializedName("description") var description: String? = "",
    @SerializedName("created_at") var created_at: String? = ""
)
