/*
 * Every field is nullable, and params is typed Any?, so callers must check its type before use.
 */
package com.belvarel.soco.model.landingpage

data class MiniBannerActivity(
    val id: String?,
    val name: String?,
    val params: Any?,
    val title_image: String?,
    val title: String?
)
