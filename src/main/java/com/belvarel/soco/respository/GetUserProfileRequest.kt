/*
 * Suspending wrapper that fetches the beauty profile through UserSocoRequest and returns the raw
 * Retrofit Response, leaving all status checks to the caller.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response

suspend fun getUserProfileRequest(): Response<OnlyDataListMeta<NewBeautyProfileUserPojo,CodeMessagePojo>> {
    return UserSocoRequest.beautyProfile()
}
