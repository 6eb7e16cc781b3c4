/*
 * Suspending wrapper that fetches products for the given query map through the related-product
 * request and returns the raw Retrofit response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import retrofit2.Response

suspend fun getTrandingNow(paramsVal:HashMap<String, String>): Response<OnlyDataListMeta<Product,CodeMessagePojo>> {
    return ProductRequest.getRelatedProductCorutiens(paramsVal)
}
