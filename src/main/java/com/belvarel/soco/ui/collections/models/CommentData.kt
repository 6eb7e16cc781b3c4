/*
 * Carries a comment's required content with optional ids and mentions; type defaults to
 * "sentence".
 */
package com.belvarel.soco.ui.collections.models

data class CommentData(
    var newsfeed_id : String? = null,
    var user_id : String? = null,
    var content : String,
    var parent_id : String? = null,
    var type : String = "sentence",
    var mention : ArrayList<Mention>? = null
)
