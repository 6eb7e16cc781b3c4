package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import http.ApiResponse

/**
 * Suspends until CollectionsRequest answers and returns its response unchanged, for the caller to
 * hand to a callback.
 */
suspend fun deleteCollectionRequest(collectionId:String):
        ApiResponse<OnlyData<FeaturedCollectionData>> {
    return CollectionsRequest.deleteCollection(collectionId)
}
