/*
 * Holds Gson-parsed totals of points earned and missions completed, each bound to its JSON key.
 */
package com.belvarel.soco.model.greatmission

import com.google.gson.annotations.SerializedName

data class GreatMissionPointsPojo(
    @SerializedName("total_soco_points_earned")
    var total_soco_points_earned: Int? = 0,
    @SerializedName("completed_mission")
    var completed_mission: Int? = 0
)
