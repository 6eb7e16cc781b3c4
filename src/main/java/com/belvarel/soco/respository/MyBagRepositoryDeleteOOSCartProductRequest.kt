/*
 * Suspends while the cart request layer deletes the selected out-of-stock products, and returns
 * the raw Retrofit response with an untyped list body.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import retrofit2.Response

suspend fun deleteOOSCartProductRequest(product: SelectedDeleteProduct): Response<OnlyDataList<Any>> {
    return CartRequest.deleteOOSCartProductVN(product)
}
