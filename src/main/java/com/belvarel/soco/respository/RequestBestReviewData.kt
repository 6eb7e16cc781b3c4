/*
 * Suspending pass-through that hands the query map to ProductSocoRequest.getSocoProduct and
 * returns the raw Retrofit Response, leaving status checks and body parsing to the caller.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import retrofit2.Response

suspend fun requestBestReviewData(map: HashMap<String, String>)
        : Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
    return ProductSocoRequest.getSocoProduct(map)
}
