/*
 * Suspending wrapper that forwards the map to ProductSocoRequest.getBrandCategory and returns its
 * Retrofit Response unchanged.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import retrofit2.Response

suspend fun fetchBrandCategory(map: HashMap<String, String>
): Response<OnlyDataList<CategorySocoBrand>> {
    return ProductSocoRequest.getBrandCategory(map)
}
