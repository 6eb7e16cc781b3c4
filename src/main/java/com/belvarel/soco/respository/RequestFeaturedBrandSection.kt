/*
 * Suspending pass-through to HomeRequest.getManufactureHome: filter, fields, skip and limit are
 * passed on unchanged as strings, and the raw Retrofit Response comes back to the caller.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.brands.ShopBrand
import retrofit2.Response

suspend fun requestFeaturedBrandSection(
    filter: String,
    fields: String,
    skip: String,
    limit: String
): Response<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
    return HomeRequest.getManufactureHome(filter, fields, skip, limit)
}
