/*
 * One banner entry with nullable links, name, type, integer id and an attached activity.
 */
package com.belvarel.soco.model.landingpage

data class MainBannerList1(
    val activity: MainBanner1Activity?,
    val banner_link: String?,
    val banner_link_mobile: String?,
    val banner_name: String?,
    val banner_type: String?,
    val id: Int?,
    val link: String?
)
