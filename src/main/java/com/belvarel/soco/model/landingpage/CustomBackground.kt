package com.belvarel.soco.model.landingpage

/**
 * A section's own background: a colour and/or an image url.
 */
data class CustomBackground(
    val color: String? = null,
    val image: String? = null
)
