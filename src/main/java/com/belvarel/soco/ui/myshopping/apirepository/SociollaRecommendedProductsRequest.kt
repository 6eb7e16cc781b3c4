/*
 * Suspending wrapper that passes the id to OrderRequest.getRecommendedProductsSociolla and returns
 * the Retrofit Response unchanged.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import retrofit2.Response

suspend fun fetchSociollaRecommendedProducts(id : String) : Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
    return OrderRequest.getRecommendedProductsSociolla(id)
}
