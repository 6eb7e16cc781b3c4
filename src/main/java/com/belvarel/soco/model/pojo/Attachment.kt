/*
 * Holds an attachment's id, alt text, cover flag and URL.
 */
package com.belvarel.soco.model.pojo

data class Attachment(
    val _id: String?,
    val alt_text: String?,
    val is_cover: Boolean?,
    val url: String?
)
