package com.belvarel.soco.respository

import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import rh.r_2

/**
 * Suspends until getLevelChangeInfo returns; it takes no input.
 */
suspend fun levelChangeInfoRequest(): r_2<OnlyDataList<LevelChangeModel>> {
    return UserSocoRequest.getLevelChangeInfo()
}
