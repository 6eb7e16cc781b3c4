/*
 * Calls UserSocoRequest.getLevelChangeInfo with no arguments and returns its Retrofit response
 * unchecked, leaving status handling to the caller.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import retrofit2.Response

suspend fun levelChangeInfoRequest(): Response<OnlyDataList<LevelChangeModel>> {
    return UserSocoRequest.getLevelChangeInfo()
}
