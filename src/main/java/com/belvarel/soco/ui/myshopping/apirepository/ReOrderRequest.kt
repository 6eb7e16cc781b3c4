/*
 * Suspending extension on MyShoppingApiRepository that forwards a ReOrderPostRequest to
 * CartRequest.reOrder and returns its raw Retrofit Response unchanged.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReOrderPostRequest
import com.belvarel.soco.model.cart.Cart
import retrofit2.Response

suspend fun MyShoppingApiRepository.reOrderRequest(
    request: ReOrderPostRequest
): Response<OnlyDataMeta<Cart>> {
    return CartRequest.reOrder(request)
}
