/*
 * Holds nullable id, name and params strings, compared by value as a data class.
 */
package com.belvarel.soco.model.landingpage

data class MainBannerActivity(
    val id: String?,
    val name: String?,
    val params: String?
)
