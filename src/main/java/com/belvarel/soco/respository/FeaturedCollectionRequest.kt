/*
 * Requests featured collections from UserSocoRequest.getFeaturedCollection, passing the caller's
 * map straight through and returning the raw Retrofit response for the caller to check.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response

suspend fun featuredCollectionRequest(map: HashMap<String, String>): Response<OnlyDataList<CollectionData>> {
    return UserSocoRequest.getFeaturedCollection(map)
}
