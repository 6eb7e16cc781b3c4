/*
 * Describes one banner entry with nullable fields and an optional MiniBannerActivity; id is its
 * only numeric field.
 */
package com.belvarel.soco.model.landingpage

data class MiniBannerList(
    val activity: MiniBannerActivity?,
    val banner_link: String?,
    val banner_link_mobile: String?,
    val banner_name: String?,
    val banner_type: String?,
    val id: Int?,
    val link: String?
)
