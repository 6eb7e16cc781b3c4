/*
 * Suspending wrapper that sends an edit for one collection and returns the raw Retrofit Response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.collections.models.CreateCollectionPojo
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import retrofit2.Response

/**
 * The same CreateCollectionPojo type used for creation carries the edited fields here. It goes
 * unchanged, with the id, to CollectionsRequest.editCollection.
 */
suspend fun editCollectionRequest(collectionId: String,
    createCollectionPojo: CreateCollectionPojo):
        Response<OnlyData<FeaturedCollectionData>> {
    return CollectionsRequest.editCollection(collectionId,createCollectionPojo)
}
