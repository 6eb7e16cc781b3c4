/*
 * Suspends on CollectionsRequest.helpfulClick for one comment, or a reply when isReply is true,
 * and returns its Retrofit Response untouched.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import retrofit2.Response

internal suspend fun fetchHelpfulComment(commentID : String,isReply : Boolean):Response<OnlyDataMeta<CommentPojo>> =
    CollectionsRequest.helpfulClick(commentID,isReply)
