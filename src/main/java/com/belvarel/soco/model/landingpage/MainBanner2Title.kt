/*
 * Carries nullable banner link, mobile link, name, type and link strings.
 */
package com.belvarel.soco.model.landingpage

data class MainBanner2Title(
    val banner_link: String?,
    val banner_link_mobile: String?,
    val banner_name: String?,
    val banner_type: String?,
    val link: String?
)
