/*
 * Groups a token id, user id and email; each may be null.
 */
package com.belvarel.soco.model

data class NonLoginMergeRequest (
    var user_token_id: String?,
    var user_id: String?,
    var user_email: String?
)
