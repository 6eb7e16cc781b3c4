/*
 * Suspending pass-through asking CollectionsRequest to drop one product from one collection. The
 * collection id comes first, and the raw Response is returned.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import retrofit2.Response

suspend fun deleteProductRequest(collectionId: String, productId: String) :
        Response<OnlyData<FeaturedCollectionData>> {
    return CollectionsRequest.deleteProductFromCollection(collectionId,productId)
}
