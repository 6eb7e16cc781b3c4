/*
 * Holds one shop category as read from JSON, where each SerializedName ties a JSON key such as
 * "_id" or "link_rewrite" to a Kotlin property; children, ratingTypes and the ids may all be null.
 */
package com.belvarel.soco.model.category

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so a category can travel in an Intent or Bundle; logo is
 * the only parameter with a default.
 */
@Parcelize
data class ShopCategory(
        @SerializedName("children")
        var children: List<Children>?,
        @SerializedName("_id")
        var id: String?,
        @SerializedName("link_rewrite")
        var linkRewrite: String?,
        @SerializedName("logo") var logo: String? = "",
        @SerializedName("my_sociolla_sql_id")
        var mySociollaSqlId: Int?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("rating_types")
        var ratingTypes: List<String>?,
        @SerializedName("slug")
        var slug: String?
) : Parcelable
