/*
 * Gson model of a promotional banner; every field is nullable, so a key absent from the JSON
 * leaves that property null.
 */
package com.belvarel.soco.model.banner

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.promocategory.PromoMoreInfo

data class Banner(
        @SerializedName("is_active") val is_active: Boolean?,
        @SerializedName("url") val url: String?,
        @SerializedName("image") val image: Image?,
        @SerializedName("end_date") val end_date: String?,
        @SerializedName("more_info") val more_info: PromoMoreInfo?
)
