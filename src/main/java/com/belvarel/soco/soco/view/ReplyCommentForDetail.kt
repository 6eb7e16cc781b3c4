/*
 * Sends the reply field's current text as a reply to content.commentId under the given newsfeedId,
 * with "0" as the second argument, and returns the raw Retrofit Response for the caller to check.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.ReplyContentPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

internal suspend fun replyCommentForDetail(
    content: ReplyContent,
    newsfeedId: String,
    replyContentPojo: ReplyContentPojo
): Response<OnlyDataMeta<CommentPojo>> {
    return TimelineRequest.replyComment(
        "$newsfeedId",
        "0",
        content.commentId,
        "${content.viewHolder.edReplyContent.text}",
        replyContentPojo
    )
}
