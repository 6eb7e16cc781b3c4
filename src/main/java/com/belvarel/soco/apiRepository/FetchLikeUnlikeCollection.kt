/*
 * Suspends on CollectionsRequest.likeCollection for one collection id and hands back the Retrofit
 * Response without inspecting it.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import retrofit2.Response

internal suspend fun fetchLikeUnlikeCollection(collectionId:String):Response<OnlyDataMeta<NewNewsFeedLikePojo>> =
    CollectionsRequest.likeCollection(collectionId)
