/*
 * Asks the server to delete a child comment by its id; a null id throws.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.pojo.CommentPojo

suspend fun deleteChildCommentRequest(commentPojo: CommentPojo) =
  UserRequest.actionDeleteChildComment(commentPojo.id!!)
