/*
 * Suspending call that fetches the cart count with the token read from prefHelper, returning the
 * raw Retrofit Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.OnlyDataMeta
import retrofit2.Response

suspend fun requestCartCount(): Response<OnlyDataMeta<Any>> {
    val token = BaseApplication.prefHelper.token
    return ProductRequest.getCartCount(token);
}
