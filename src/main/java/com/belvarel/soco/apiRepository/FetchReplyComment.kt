/*
 * Passes the feed id, the CommentData payload and the isReply flag straight to
 * CollectionsRequest.replyComment, suspending until it returns its Retrofit Response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.ui.collections.models.CommentData
import retrofit2.Response

internal suspend fun fetchReplyComment(newsFeedId : String, commentData: CommentData,isReply : Boolean):Response<OnlyDataMeta<CommentPojo>> =
    CollectionsRequest.replyComment(newsFeedId,commentData,isReply)
