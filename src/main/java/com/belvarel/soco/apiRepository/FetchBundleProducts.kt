/*
 * Suspending pass-through to ProductRequest.getBundleProducts for productId, forwarding token and
 * map unchanged and returning the raw Retrofit Response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import retrofit2.Response

suspend fun fetchBundleProducts(
    token: String,
    productId: String,
    map: HashMap<String, String>
): Response<OnlyDataList<Product>> = ProductRequest.getBundleProducts(token, productId, map)
