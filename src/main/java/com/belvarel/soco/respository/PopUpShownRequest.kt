package com.belvarel.soco.respository

import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.UserSocoRequest
import rh.r_2

/**
 * Passes rewardId to popUpShown; the response wraps a single String.
 */
suspend fun popUpShownRequest(rewardId: String): r_2<OnlyData<String>> {
    return UserSocoRequest.popUpShown(rewardId)
}
