/*
 * Builds the post-comment call from the comment's newsfeed id as a string, a fixed "0" argument,
 * the current input text and the reply options.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.ReplyContentPojo
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun ReplyContent.commentPostRequest(
        commentPojo: CommentPojo,
        options: ReplyContentPojo
): Response<OnlyDataMeta<CommentPojo>> {
    return TimelineRequest.postComment(
            "" + commentPojo.newsfeedID,
            "0",
            viewHolder.edReplyContent.text.toString(),
            options)
}
