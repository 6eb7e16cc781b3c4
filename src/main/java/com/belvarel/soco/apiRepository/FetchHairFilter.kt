/*
 * Suspending pass-through to TimelineRequest.getUserHairType with params, returning the raw
 * Retrofit Response of NewBeautyProfilePojo entries with CodeMessagePojo meta.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun fetchHairFilter(params: HashMap<String, String>): Response<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> =
    TimelineRequest.getUserHairType(params)
