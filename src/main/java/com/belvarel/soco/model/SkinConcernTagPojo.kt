/*
 * Maps a JSON object onto a Gson model whose SerializedName annotations tie each snake_case key to
 * a mutable, nullable property of the same name. Strings default to empty, booleans to false and
 * counts to zero, so a freshly built instance reads as an empty, inactive tag.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so Gson can
 * build an instance and leave any key missing from the JSON at its default, while a key sent as
 * JSON null still sets that property to null. Only image defaults to null rather than an empty
 * value.
 */
data class SkinConcernTagPojo(
        @SerializedName("_id")
        var _id: String? = "",
        @SerializedName("is_campaign")
        var is_campaign: Boolean? = false,
        @SerializedName("is_deleted")
        var is_deleted: Boolean? = false,
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("code")
        var code: String? = "",
        @SerializedName("level_name")
        var level_name: String? = "",
        @SerializedName("created_at")
        var created_at: String? = "",
        @SerializedName("updated_at")
        var updated_at: String? = "",
        @SerializedName("created_by")
        var created_by: String? = "",
        @SerializedName("updated_by")
        var updated_by: String? = "",
        @SerializedName("my_soco_sql_id")
        var my_soco_sql_id: String? = "",
        @SerializedName("desktop_banner")
        var desktop_banner: String? = "",
        @SerializedName("mobile_banner")
        var mobile_banner: String? = "",
        @SerializedName("flag")
        var flag: String? = "",
        @SerializedName("icon")
        var icon: String? = "",
        @SerializedName("is_active_for_lulla")
        var is_active_for_lulla: Boolean? = false,
        @SerializedName("is_active_for_sociolla")
        var is_active_for_sociolla: Boolean? = false,
        @SerializedName("is_filter")
        var is_filter: Boolean? = false,
        @SerializedName("is_show_in_search")
        var is_show_in_search: Boolean? = false,
        @SerializedName("is_active_for_sociolla_vn")
        var is_active_for_sociolla_vn: Boolean? = false,
        @SerializedName("is_phase")
        var is_phase: Boolean? = false,
        @SerializedName("__v")
        var __v: Int? = 0,
        @SerializedName("total_products")
        var total_products: Int? = 0,
        @SerializedName("image")
        var image: String? = null)
