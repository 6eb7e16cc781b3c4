/*
 * Describes one sub-mission read from JSON with Gson: progress counters, completion and check-in
 * flags, display text, the categories and brands it covers, and two GreatMissionRewardPojo values
 * holding its rewards.
 */
package com.belvarel.soco.model.greatmission

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.product.Brand
import com.belvarel.soco.model.product.Categories

/**
 * reward_per_action and reward have no defaults, so Kotlin callers must pass both, even as null;
 * today_checkin is the only non-nullable property, and every other field accepts JSON null.
 */
data class SubMission (
        @SerializedName("action_id")
        var action_id : String? = "",

        @SerializedName("goal")
        var goal: Int? = 0,

        @SerializedName("achieved")
        var achieved: Int? = 0,

        @SerializedName("is_complete")
        var is_complete: Boolean? = false,

        @SerializedName("today_checkin")
        var today_checkin: Boolean = false,

        @SerializedName("min_amount")
        var min_amount: Int? = 0,

        @SerializedName("name")
        var name: String? = "",

        @SerializedName("description")
        var description: String? = "",

        @SerializedName("tnc")
        var tnc: String? = "",

        @SerializedName("logo")
        var logo: String? = "",

        @SerializedName("categories")
        var categories: ArrayList<Categories>? = arrayListOf(),

        @SerializedName("brands")
        var brands: ArrayList<Brand>? = arrayListOf(),

        @SerializedName("reward_per_action")
        var reward_per_action: GreatMissionRewardPojo?,

        @SerializedName("reward")
        var reward: GreatMissionRewardPojo?,

        @SerializedName("mission_type")
        var mission_type: String? = ""

       ) {

}
