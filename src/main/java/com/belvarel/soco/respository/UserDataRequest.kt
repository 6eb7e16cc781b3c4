/*
 * Calls UserSocoRequest.userMe with no arguments and returns its Retrofit response unchecked,
 * leaving status handling to the caller.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response

suspend fun userDataRequest(): Response<OnlyDataMeta<UserPojoNew>> {
    return UserSocoRequest.userMe()
}
