package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import rh.r_2

/**
 * Always calls CartRequest.deleteOOSCartProductVN and returns its result as received.
 */
suspend fun deleteOOSCartProductRequest(product: SelectedDeleteProduct): r_2<OnlyDataList<Any>> {
    return CartRequest.deleteOOSCartProductVN(product)
}
