/*
 * Makes the same reply request as replyCommentForDetail, but takes the newsfeed id from the
 * optional commentPojo. When commentPojo is null, the id sent is the literal text "null". The
 * reply text is read from the field at call time.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.ReplyContentPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

internal suspend fun replyCommentForSetData(
    content: ReplyContent,
    commentPojo: CommentPojo?,
    replyContentPojo: ReplyContentPojo
): Response<OnlyDataMeta<CommentPojo>> {
    return TimelineRequest.replyComment(
        "${commentPojo?.newsfeedID}",
        "0",
        content.commentId,
        "${content.viewHolder.edReplyContent.text}",
        replyContentPojo
    )
}
