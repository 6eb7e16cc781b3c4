/*
 * Carries a count, a relation string and a user id, each of which may be null.
 */
package com.belvarel.soco.model

data class FollowCountEvent(
    val count: Int?,
    val hasRelation: String?,
    val userId: String?
)
