/*
 * AprilRamadhanHistoryPojo holds one mission reward history record as Gson reads it. It has ids
 * for the record, subscription, mission and user, plus reward type and text fields, counts of
 * earned points and vouchers, voucher details and terms. It has no methods of its own, so Gson
 * fills the mutable properties directly.
 */
package com.belvarel.soco.model.greatmission

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.voucher.VoucherInfo
import com.belvarel.soco.model.voucher.VoucherPojo
import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so Gson
 * starts from these defaults and any key missing from the JSON keeps its default value.
 */
data class AprilRamadhanHistoryPojo(
    @SerializedName("reward_type")
    var reward_type: String? = "",
    @SerializedName("_id")
    var _id: String? = "",
    @SerializedName("mission_subscription_id")
    var mission_subscription_id: String? = "",
    @SerializedName("mission_id")
    var mission_id: String? = "",
    @SerializedName("earned_reward")
    var earned_reward: String? = "",
    @SerializedName("total_earned_soco_points")
    var total_earned_soco_points: Int = 0,
    @SerializedName("total_earned_voucher")
    var total_earned_voucher: Int = 0,
    @SerializedName("user_id")
    var user_id: String? = "",
    @SerializedName("assigned_voucher")
    var assigned_voucher: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("used_voucher")
    var used_voucher: Boolean? = false,
    @SerializedName("tnc")
    var tnc: String? = "",
    @SerializedName("vouchers")
    var vouchers: ArrayList<VoucherPojo>? = arrayListOf(),
    @SerializedName("voucher_info")
    var voucherInfo: VoucherInfo? = null,
    @SerializedName("soco_points")
    var soco_points: Int? = 0
)
