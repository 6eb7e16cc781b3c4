/*
 * Sends a comment edit keyed by its id. A null id throws NullPointerException before any request
 * is made.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun ReplyContent.editCommentRequest(commentEdit: CommentPojo): Response<OnlyData<*>> {
    return UserRequest.actionEditCommentNew(commentEdit.id!!, commentEdit)
}
