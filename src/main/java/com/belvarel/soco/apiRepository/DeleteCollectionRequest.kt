/*
 * Suspending pass-through that sends a collection id to CollectionsRequest.deleteCollection and
 * returns its raw Retrofit Response untouched.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import retrofit2.Response

suspend fun deleteCollectionRequest(collectionId:String):
        Response<OnlyData<FeaturedCollectionData>> {
    return CollectionsRequest.deleteCollection(collectionId)
}
