/*
 * Describes a brand by its string _id, logo, numeric id and two flags, readable from JSON by Gson
 * and passable between Android components as a Parcelable.
 */
package com.belvarel.soco.model.brands

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument construction is possible; id lacks SerializedName
 * and maps to the JSON key id, separate from _id.
 */
@Parcelize
data class Brands(
    @Expose
    @SerializedName("_id")
    var _id: String? = null,
    @Expose
    @SerializedName("logo")
    var logo: String? = null,
    @Expose
    var id: Int? = null,
    @Expose
    @SerializedName("available_for_sociolla")
    var availableForSociolla: Boolean = false,
    @Expose
    @SerializedName("is_active_in_sociolla")
    var isActiveInSociolla: Boolean = false
) : Parcelable
