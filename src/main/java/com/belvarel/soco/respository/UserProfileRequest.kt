/*
 * Fetches a profile for the given username through UserSocoRequest.getUserProfile and returns the
 * Retrofit response for the caller to inspect.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response

suspend fun userProfileRequest(username : String): Response<OnlyDataMeta<UserPojoNew>> {
    return UserSocoRequest.getUserProfile(username)
}
