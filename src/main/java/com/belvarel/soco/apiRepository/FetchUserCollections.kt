package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import rh.r_2

/**
 * Suspending wrapper that forwards queryMap unchanged to CollectionsRequest.getUserCollection.
 */
internal suspend fun fetchUserCollections(queryMap : HashMap<String,String>): r_2<OnlyDataList<DetailCollectionData>> =
    CollectionsRequest.getUserCollection(queryMap)
