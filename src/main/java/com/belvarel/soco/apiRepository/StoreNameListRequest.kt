package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store.AvailableStoreListResponse
import rh.r_2

suspend fun getStoreNameList(productId: String, countryId: HashMap<String, String>): r_2<OnlyDataList<AvailableStoreListResponse>> {
    // The product ID goes apart from the countryId map; both pass through unchanged.
    return ProductRequest.getStoreNameList(productId, countryId)
}
