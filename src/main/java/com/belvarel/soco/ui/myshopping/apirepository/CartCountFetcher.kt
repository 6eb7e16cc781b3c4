/*
 * Performs the cart-count request as a suspending call, passing the token from the application's
 * preference helper, and returns the raw Retrofit response.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.OnlyDataMeta

import retrofit2.Response

internal class CartCountFetcher {
    suspend fun fetch(): Response<OnlyDataMeta<Any>> =
        ProductRequest.getCartCount(BaseApplication.getPrefHelper().token)
}
