/*
 * Suspend wrapper that forwards a user id and a coach mark flag model to
 * TimelineRequest.setCoachMarkVisited and returns its response.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest

import retrofit2.Response

suspend fun setCoachMarkVisited(userId:String,coachMarkFlagDataModel: CoachMarkFlagDataModel): Response<OnlyData<CoachMarkFlagDataModel>>{
  return TimelineRequest.setCoachMarkVisited(userId,coachMarkFlagDataModel)
}
