/*
 * Suspending pass-through sending a comment id, the new CommentData and the reply flag to
 * CollectionsRequest.editComment, returning its raw Response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.ui.collections.models.CommentData
import retrofit2.Response

suspend fun editCommentRequest(commentID: String, commentData: CommentData, isReply: Boolean):
        Response<OnlyDataMeta<CommentPojo>> {
    return CollectionsRequest.editComment(commentID,commentData,isReply)
}
