/*
 * Fetches the cart count by passing the token from BaseApplication.prefHelper to
 * ProductRequest.getCartCount and returning the raw Retrofit response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.OnlyDataMeta
import retrofit2.Response

suspend fun cartCountRequest(): Response<OnlyDataMeta<Any>> {
    return ProductRequest.getCartCount(BaseApplication.prefHelper.token)
}
