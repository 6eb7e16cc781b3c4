/*
 * Banner activity fields, all nullable; params may hold any type.
 */
package com.belvarel.soco.model.landingpage

data class MainBanner1Activity(
    val id: String?,
    val name: String?,
    val params: Any?,
    val title_image: String?,
    val title: String?
)
