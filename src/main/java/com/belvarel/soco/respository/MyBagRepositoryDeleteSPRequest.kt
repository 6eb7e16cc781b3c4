/*
 * Suspends on the cart request layer's argument-free deleteSP call and returns the raw Retrofit
 * response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import retrofit2.Response

suspend fun deleteSPRequest():Response<OnlyDataMeta<Cart>> {
    return CartRequest.deleteSP()
}
