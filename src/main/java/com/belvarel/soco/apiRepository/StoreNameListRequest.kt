/*
 * Suspending wrapper that requests the store names for one product, passing the id and the
 * countryId map straight through.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.store.AvailableStoreListResponse
import retrofit2.Response

suspend fun getStoreNameList(productId: String, countryId: HashMap<String, String>): Response<OnlyDataMeta<List<AvailableStoreListResponse>>> {
    return ProductRequest.getStoreNameList(productId, countryId)
}
