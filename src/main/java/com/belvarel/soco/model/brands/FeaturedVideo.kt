/*
 * Describes one featured video of a brand, read from JSON by Gson, with flags for whether it is
 * active and on which storefronts it shows.
 */
package com.belvarel.soco.model.brands

import com.google.gson.annotations.SerializedName

data class FeaturedVideo(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("is_active")
    val is_active: Boolean? = false,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_lulla")
    val is_lulla: Boolean? = false,
    @SerializedName("is_sociolla")
    val is_sociolla: Boolean? = false
)
