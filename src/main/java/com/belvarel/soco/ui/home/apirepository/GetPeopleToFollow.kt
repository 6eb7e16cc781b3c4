/*
 * Suspends on TimelineRequest.recommendedUser and hands its Retrofit response of recommended users
 * back to the caller unchanged.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun getPeopleToFollow(): Response<OnlyDataList<UserPojo>> {
    return TimelineRequest.recommendedUser()
}
