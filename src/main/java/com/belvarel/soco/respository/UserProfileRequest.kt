package com.belvarel.soco.respository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import rh.r_2

/**
 * Forwards the username unchanged to getUserProfile.
 */
suspend fun userProfileRequest(username : String): r_2<OnlyDataMeta<UserPojoNew>> {
    return UserSocoRequest.getUserProfile(username)
}
