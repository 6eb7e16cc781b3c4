/*
 * Suspendable callable that returns the raw Retrofit Response of
 * TimelineRequest.getRecentBoughtCount, with no parameters or processing.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

class RecentBoughtCountRequest {
    suspend operator fun invoke(): Response<OnlyDataMeta<String>> {
        return TimelineRequest.getRecentBoughtCount()
    }
}
