/*
 * Suspending pass-through returning the raw Retrofit Response of ProductRequest.getCartCount for
 * the token.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.OnlyDataMeta
import retrofit2.Response

suspend fun fetchCartCount(
    token: String
): Response<OnlyDataMeta<Any>> = ProductRequest.getCartCount(token)
