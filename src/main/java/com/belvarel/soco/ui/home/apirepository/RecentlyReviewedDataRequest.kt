/*
 * Suspending call that forwards the query map to TimelineRequest.getTimeline and returns the
 * Retrofit Response unchanged.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun recentlyReviewedDataRequest(map: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
    return TimelineRequest.getTimeline(map)
}
