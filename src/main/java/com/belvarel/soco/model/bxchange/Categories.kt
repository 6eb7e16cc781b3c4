/*
 * Parcelize writes every constructor property into the Parcel, including MoreInfo and isSelected.
 */
package com.belvarel.soco.model.bxchange

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isSelected has no SerializedName, so Gson uses the key "isSelected" and leaves it false when
 * that key is missing.
 */
@Parcelize
data class Categories(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("more_info")
    var moreInfo: MoreInfo? = MoreInfo(),
    var isSelected: Boolean = false
) : Parcelable
