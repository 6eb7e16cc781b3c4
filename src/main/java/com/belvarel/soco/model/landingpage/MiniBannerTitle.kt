/*
 * Shares five nullable name, type and link fields with MiniBannerList but has no id or activity.
 */
package com.belvarel.soco.model.landingpage

data class MiniBannerTitle(
    val banner_link: String?,
    val banner_link_mobile: String?,
    val banner_name: String?,
    val banner_type: String?,
    val link: String?
)
