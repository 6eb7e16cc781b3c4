/*
 * Same shape as MainBannerList1, except that activity is a MainBannerActivity; every field may be
 * null.
 */
package com.belvarel.soco.model.landingpage

data class MainBannerList2(
    val activity: MainBannerActivity?,
    val banner_link: String?,
    val banner_link_mobile: String?,
    val banner_name: String?,
    val banner_type: String?,
    val id: Int?,
    val link: String?
)
