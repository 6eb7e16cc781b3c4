package com.belvarel.soco.model.landingpage

/**
 * Holds five required strings: an id, an image, names and a user type.
 */
data class Owner(
    val id: String,
    val image: String,
    val name: String,
    val user_name: String,
    val user_type: String
)
