package com.belvarel.soco.model.landingpage

/**
 * Has the same five required string fields as Owner, in the same order.
 */
data class OwnerX(
    val id: String,
    val image: String,
    val name: String,
    val user_name: String,
    val user_type: String
)
