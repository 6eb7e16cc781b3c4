/*
 * Groups a list of BrandBanner entries under one Gson-mapped record with its own id, position and
 * flags for site and tabs.
 */
package com.belvarel.soco.model.banner

import com.google.gson.annotations.SerializedName

/**
 * banners and position are nullable without defaults, so code building this must supply both.
 */
data class BrandBannerData(
        @SerializedName("is_active_in_sociolla")
        val isActiveInSociolla: Boolean = false,
        @SerializedName("is_active_in_home_tab")
        val isActiveInHomeTab: Boolean = false,
        @SerializedName("is_active_in_product_tab")
        val isActiveInProductTab: Boolean = false,
        @SerializedName("is_active_in_promo_tab")
        val isActiveInPromoTab: Boolean = false,
        @SerializedName("_id")
        val Id: String = "",
        @SerializedName("banners")
        val banners: List<BrandBanner> ?,
        @SerializedName("position")
        val position: Int?
)
