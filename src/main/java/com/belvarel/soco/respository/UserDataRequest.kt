package com.belvarel.soco.respository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import rh.r_2

/**
 * Suspends until userMe returns; it takes no input.
 */
suspend fun userDataRequest(): r_2<OnlyDataMeta<UserPojoNew>> {
    return UserSocoRequest.userMe()
}
