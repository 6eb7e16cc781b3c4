/*
 * Sends whatever is in the reply field at call time as a new comment on commentPojo's newsfeedID,
 * with "0" as the second argument, and returns the raw Response. When commentPojo is null, the
 * template sends the literal text "null" as the id.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.ReplyContentPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

internal suspend fun postCommentForSetData(
    content: ReplyContent,
    commentPojo: CommentPojo?,
    replyContentPojo: ReplyContentPojo
): Response<OnlyDataMeta<CommentPojo>> {
    return TimelineRequest.postComment(
            "${commentPojo?.newsfeedID}",
            "0",
            "${content.viewHolder.edReplyContent.text}",
            replyContentPojo
        )
}
