/*
 * Suspending call that passes the content parameters to TimelineRequest.getRecommendedContent and
 * returns the Retrofit Response without checking it.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun recommendedArticlesDataRequest(paramsContent: HashMap<String, String>): Response<OnlyDataList<NewsFeedPojo>> {
    return TimelineRequest.getRecommendedContent(paramsContent)
}
