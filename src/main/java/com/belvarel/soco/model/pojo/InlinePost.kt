/*
 * Holds an inline post reference; every field may be null.
 */
package com.belvarel.soco.model.pojo

data class InlinePost(
    val _id: String?,
    val edited_by_admin: Boolean?,
    val post_id: String?
)
