/*
 * Suspending pass-through that forwards the fields and departmentId strings to
 * HomeRequest.getFeaturedBrandApi and returns its Retrofit Response untouched for the caller to
 * inspect.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.brands.ShopBrand
import retrofit2.Response

suspend fun requestFeaturedBrandApi(
    fields: String,
    departmentId: String
): Response<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
    return HomeRequest.getFeaturedBrandApi(fields, departmentId)
}
