/*
 * Describes one brand banner read from JSON through Gson, where each @SerializedName key maps to a
 * property. Image and video come as BannerMedia objects beside a separate videoUrl string, and
 * several boolean flags say on which sites and tabs the banner is active.
 */
package com.belvarel.soco.model.banner

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.promocategory.PromoMoreInfo

/**
 * video is the only var, so it can be replaced after parsing; position has no default and must be
 * passed when building one in code.
 */
data class BrandBanner (
        @SerializedName("image")
        val image: BannerMedia ? = null,
        @SerializedName("video")
        var video: BannerMedia ? = null,
        @SerializedName("is_active")
        val isActive: Boolean = false,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("url")
        val url: String = "",
        @SerializedName("video_url")
        val videoUrl: String ?= "",
        @SerializedName("is_active_in_sociolla_vn")
        val isActiveInSociollaVn: Boolean = false,
        @SerializedName("is_active_in_sociolla")
        val isActiveInSociolla: Boolean = false,
        @SerializedName("is_active_in_home_tab")
        val isActiveInHomeTab: Boolean = false,
        @SerializedName("is_active_in_product_tab")
        val isActiveInProductTab: Boolean = false,
        @SerializedName("is_active_in_promo_tab")
        val isActiveInPromoTab: Boolean = false,
        @SerializedName("more_info")
        val more_info: PromoMoreInfo ? = null,
        @SerializedName("banner_type")
        val bannerType: String = "",
        @SerializedName("position")
        val position: Int?,
        @SerializedName("end_date")
        val end_date: String = "",
        @SerializedName("start_date")
        val start_date: String = ""
)
