/*
 * Holds one reward parsed from JSON with Gson, each property bound to its snake_case key by
 * @SerializedName: voucher details, description, terms text and point amounts.
 */
package com.belvarel.soco.model.greatmission

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.voucher.VoucherPojo

/**
 * Every property is nullable, so callers must null-check even though defaults are empty strings,
 * zero or an empty list.
 */
data class GreatMissionRewardPojo(
        @SerializedName("reward_type")
        var reward_type: String? = "",

        @SerializedName("assigned_voucher")
        var assigned_voucher: String? = "",

        @SerializedName("description")
        var description: String? = "",

        @SerializedName("tnc")
        var tnc: String? = "",

        @SerializedName("vouchers")
        var vouchers: ArrayList<VoucherPojo>? = arrayListOf(),

        @SerializedName("soco_points")
        var soco_points: Int? = 0,

        @SerializedName("base_soco_points")
        var base_soco_points: Int? = 0){

}
