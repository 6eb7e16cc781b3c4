/*
 * Sends a reply edit keyed by its id. A null id is sent as an empty string instead of throwing.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun ReplyContent.editReplyRequest(commentEdit: CommentPojo): Response<OnlyData<*>> {
    return UserRequest.actionEditReplyNew(commentEdit.id ?:"", commentEdit)
}
