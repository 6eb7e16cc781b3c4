/*
 * Suspending wrapper that marks the pop-up for rewardId as shown, returning the raw Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response

suspend fun popUpShownRequest(rewardId: String): Response<OnlyData<String>> {
    return UserSocoRequest.popUpShown(rewardId)
}
