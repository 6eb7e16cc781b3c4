/*
 * Immutable record of an owner's id, image, name, user name and type.
 */
package com.belvarel.soco.model.pojo

data class Owner (
    val id: String,
    val image: String,
    val name: String,
    val user_name: String,
    val user_type: String
)
