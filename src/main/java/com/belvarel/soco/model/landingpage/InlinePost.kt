/*
 * Holds an inline post reference: record id, post id and an admin-edit flag.
 */
package com.belvarel.soco.model.landingpage

data class InlinePost(
    val _id: String?,
    val edited_by_admin: Boolean?,
    val post_id: String?
)
