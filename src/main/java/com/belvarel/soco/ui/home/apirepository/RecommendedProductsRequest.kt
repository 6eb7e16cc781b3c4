/*
 * Suspendable callable that calls TimelineRequest.getProductsUllLove on each invoke and returns
 * the Retrofit Response, leaving status and body checks to the caller.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

class RecommendedProductsRequest {
    suspend operator fun invoke(): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return TimelineRequest.getProductsUllLove()
    }
}
