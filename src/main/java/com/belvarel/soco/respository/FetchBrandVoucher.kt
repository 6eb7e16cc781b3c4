/*
 * Suspending wrapper that hands the brand id and map to ProductRequest.getBrandVoucher; checking
 * the meta code and list emptiness is left to the caller.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.ProductVoucher
import retrofit2.Response

suspend fun fetchBrandVoucher(
    brandId: String,
    map: HashMap<String, String>
): Response<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {
    return ProductRequest.getBrandVoucher(brandId, map)
}
