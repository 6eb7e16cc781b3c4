/*
 * Describes one attachment by id, cover flag and url; all fields are required.
 */
package com.belvarel.soco.model.landingpage

data class Attachment(
    val _id: String,
    val is_cover: Boolean,
    val url: String
)
