package com.belvarel.soco.respository

import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.UserSocoRequest
import rh.r_2

/**
 * Suspends until getFeaturedCollection returns; the map is forwarded untouched.
 */
suspend fun featuredCollectionRequest(map: HashMap<String, String>): r_2<OnlyDataList<CollectionData>> {
    return UserSocoRequest.getFeaturedCollection(map)
}
