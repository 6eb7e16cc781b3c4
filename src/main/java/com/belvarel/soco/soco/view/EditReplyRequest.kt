package com.belvarel.soco.soco.view

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import rh.r_2

suspend fun ReplyContent.editReplyRequest(commentEdit: CommentPojo): r_2<OnlyData<*>> {
    // A null id is sent as an empty string rather than throwing.
    return UserRequest.actionEditReplyNew(commentEdit.id ?:"", commentEdit)
}
