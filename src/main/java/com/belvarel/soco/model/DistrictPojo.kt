package com.belvarel.soco.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A district of a city, as listed by the address API and kept in a saved address.
 */
@Parcelize
data class DistrictPojo(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("_id")
    var newid: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("code")
    var code: String? = null
) : Parcelable
