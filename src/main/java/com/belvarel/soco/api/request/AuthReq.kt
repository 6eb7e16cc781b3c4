package com.belvarel.soco.api.request

import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.api.request.UserSocoRequest

/**
 * Coach-mark flags of the signed-in user: read from the user record, written per user id.
 */
object AuthReq {

    suspend fun coachMarkStatus(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel) =
        TimelineRequest.setCoachMarkVisited(userId, coachMarkFlagDataModel)

    suspend fun coachMarkFlags() = UserSocoRequest.userMe()
}
