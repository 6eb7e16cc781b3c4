/*
 * Sends the given banner id to TimelineRequest.markBannerSeenOnApi and returns its Retrofit
 * response with the metadata untouched.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun markBannerSeenOnApi(id: String): Response<OnlyDataMeta<Any>> {
    return TimelineRequest.markBannerSeenOnApi(id)
}
