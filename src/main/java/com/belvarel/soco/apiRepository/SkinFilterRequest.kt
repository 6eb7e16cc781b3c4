/*
 * Suspending pass-through that forwards the given query map to the skin-type request. It hands
 * back the untouched Retrofit response for a callback to interpret.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun getSkinFilter(paramsVal:HashMap<String, String>): Response<OnlyDataListMeta<NewBeautyProfilePojo,CodeMessagePojo>> {
    return TimelineRequest.getUserSkinTypeCoroutiens(paramsVal)
}
