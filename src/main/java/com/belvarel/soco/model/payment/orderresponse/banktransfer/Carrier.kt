/*
 * A Gson-mapped, Parcelable delivery carrier record.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * _id and id are distinct JSON keys; courier lacks SerializedName, so Gson matches it by field
 * name.
 */
@Parcelize
data class Carrier(
    @SerializedName("delivery_type")
    var deliveryType: String,
    @SerializedName("_id")
    var _id: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("is_active")
    var isActive: Boolean,
    @SerializedName("name")
    var name: String,
    val courier: Courier?
) : Parcelable
