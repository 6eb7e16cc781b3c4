/*
 * Holds one mission record parsed from JSON by Gson, with each property bound to its snake_case
 * key through SerializedName: status flags, point and voucher totals, quota and day counts,
 * display text, raw date strings, a nested reward and a list of sub-missions.
 */
package com.belvarel.soco.model.greatmission

import com.google.gson.annotations.SerializedName

/**
 * Since reward has no default, Kotlin generates no no-arg constructor, so Gson skips the
 * constructor and a key missing from the JSON leaves its field null, false or 0 instead of the
 * default written here.
 */
data class GreatMissionData(
    @SerializedName("is_active")
    var is_active: Boolean? = false,
    @SerializedName("is_deleted")
    var is_deleted: Boolean? = false,
    @SerializedName("is_complete")
    var is_complete: Boolean = false,
    @SerializedName("is_play_time")
    var is_play_time: Boolean = false,
    @SerializedName("total_earned_soco_points")
    var total_earned_soco_points: Int = 0,
    @SerializedName("total_earned_voucher")
    var total_earned_voucher: Int = 0,
    @SerializedName("is_allowed_to_play")
    var is_allowed_to_play: Boolean = false,
    @SerializedName("total_quota")
    var total_quota: Int = 0,
    @SerializedName("total_days")
    var total_days: Int = 0,
    @SerializedName("is_active_in_sociolla")
    var is_active_in_sociolla: Boolean? = false,
    @SerializedName("is_active_in_android")
    var is_active_in_android: Boolean? = false,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("start_date")
    var start_date: String? = "",
    @SerializedName("end_date")
    var end_date: String? = "",
    @SerializedName("_id")
    var _id: String? = "",
    @SerializedName("mission_id")
    var mission_id: String? = "",
    @SerializedName("terms_condition")
    var terms_condition: String? = "",
    @SerializedName("banner")
    var banner: String? = "",
    @SerializedName("reward")
    var reward: GreatMissionRewardPojo?,
    @SerializedName("sub_missions")
    var sub_missions: ArrayList<SubMission>? = ArrayList()
)
