/*
 * Suspending wrapper that forwards a comment id and the reply flag to
 * CollectionsRequest.deleteComment and returns the raw Response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import retrofit2.Response

suspend fun deleteCommentRequest(commentID: String, isReply: Boolean):
        Response<OnlyDataMeta<CommentPojo>> {
    return CollectionsRequest.deleteComment(commentID,isReply)
}
