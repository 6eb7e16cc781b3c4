/*
 * Suspending wrapper that forwards the query map to ProductSocoRequest.getSocoProductCategory and
 * hands back the Retrofit response without inspecting it.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import retrofit2.Response

suspend fun getCategoriesRequest(map: HashMap<String, String>): Response<OnlyDataList<CategorySocoBrand>> {
    return ProductSocoRequest.getSocoProductCategory(map)
}
