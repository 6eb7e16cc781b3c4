package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import rh.r_2

/**
 * Suspending wrapper that passes collectionId unchanged to CollectionsRequest.likeCollection.
 */
internal suspend fun fetchLikeUnlikeCollection(collectionId:String):r_2<OnlyDataMeta<NewNewsFeedLikePojo>> =
    CollectionsRequest.likeCollection(collectionId)
