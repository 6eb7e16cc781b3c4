/*
 * Suspending wrapper that asks for the wishlist product count using the query map and user token,
 * and returns the raw Retrofit response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.pojo.OnlyDataCount
import retrofit2.Response

suspend fun getWishlistProductCount(paramsVal:HashMap<String, String>,userToken:String): Response<OnlyDataCount<Int>> {
    return ProductRequest.getWishlistCount(paramsVal,userToken)
}
