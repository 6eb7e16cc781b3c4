/*
 * Carries an attribute's id and name, filled by Gson from the "id" and "name" JSON keys and
 * parcelled via Parcelize.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewProductAttributeDetailPojo(
        @SerializedName("id")
        @Expose
        var id: Int? = null,

        @SerializedName("name")
        @Expose
        var name: String? = null

): Parcelable
