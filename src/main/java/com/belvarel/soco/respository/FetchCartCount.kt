/*
 * Suspending wrapper that passes the token to ProductRequest.getCartCount and returns the
 * untyped-payload Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.OnlyDataMeta
import retrofit2.Response

suspend fun fetchCartCount(token: String): Response<OnlyDataMeta<Any>> {
    return ProductRequest.getCartCount(token)
}
