/*
 * Suspending wrapper that sends the follow action for userId and returns the unprocessed Retrofit
 * Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun goFollowRequest(userId: String): Response<OnlyDataList<FollowPojo>> {
    return TimelineRequest.actionFollow(userId)
}
