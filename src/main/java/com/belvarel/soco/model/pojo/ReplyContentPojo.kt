/*
 * Carries reply text, its feed item, parent and mentions, all null by default.
 */
package com.belvarel.soco.model.pojo

data class ReplyContentPojo(

    var content: String? = null,
    var newsfeed_id: String? = null,
    var parent_id: String? = null,
    var mention: ArrayList<MentionPojo>? = null

)
