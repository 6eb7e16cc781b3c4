/*
 * Suspends while the cart request layer deletes the selected cart products in one call, and
 * returns the raw Retrofit response with an untyped list body.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import retrofit2.Response

suspend fun deleteSelectedCartItemRequest(product: SelectedDeleteProduct): Response<OnlyDataList<Any>> {
    return CartRequest.deleteSelectedCartProduct(product)
}
