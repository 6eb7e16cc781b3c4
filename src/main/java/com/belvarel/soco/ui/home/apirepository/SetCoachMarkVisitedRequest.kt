/*
 * Suspending wrapper that passes the user id and flag model to TimelineRequest.setCoachMarkVisited
 * and returns its Retrofit Response unchanged.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun setCoachMarkVisitedRequest(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel): Response<OnlyData<CoachMarkFlagDataModel>> = TimelineRequest.setCoachMarkVisited(userId, coachMarkFlagDataModel)
