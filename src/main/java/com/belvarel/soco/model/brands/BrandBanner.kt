/*
 * Holds one brand banner that Gson parses from JSON, with each property bound to the snake_case
 * key named in its SerializedName annotation, and a nested Image plus optional PromoMoreInfo.
 */
package com.belvarel.soco.model.brands

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.banner.Image
import com.belvarel.soco.model.promocategory.PromoMoreInfo

/**
 * Only more_info may be null; the four is_active flags are kept separately, one per storefront
 * key, and position is carried as a plain integer.
 */
data class BrandBanner(
    @SerializedName("is_active")
    val is_active: Boolean,
    @SerializedName("is_active_in_sociolla")
    val is_active_in_sociolla: Boolean,
    @SerializedName("is_active_in_lulla")
    val is_active_in_lulla: Boolean,
    @SerializedName("is_active_in_sociolla_vn")
    val is_active_in_sociolla_vn: Boolean,
    @SerializedName("url")
    val url: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: Image,
    @SerializedName("more_info")
    val more_info: PromoMoreInfo?
)
