/*
 * Calls the same HomeRequest.getManufactureHome endpoint as requestFeaturedBrandSection, so origin
 * brands differ from featured ones only by the filter, fields, skip and limit strings passed in.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.brands.ShopBrand
import retrofit2.Response

suspend fun requestOriginBrands(
    filter: String,
    fields: String,
    skip: String,
    limit: String
): Response<OnlyDataListMeta<ShopBrand, CodeMessagePojo>> {
    return HomeRequest.getManufactureHome(filter, fields, skip, limit)
}
