/*
 * Like MainBanner2Title but adds a nullable integer id, so all six fields are nullable.
 */
package com.belvarel.soco.model.landingpage

data class MainBannerTitle(
    val banner_link: String?,
    val banner_link_mobile: String?,
    val banner_name: String?,
    val banner_type: String?,
    val id: Int?,
    val link: String?
)
