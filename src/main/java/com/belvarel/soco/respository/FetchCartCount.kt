package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.OnlyDataMeta
import rh.r_2

/**
 * Returns the count as Any, and CartCountCallback casts it.
 */
suspend fun fetchCartCount(token: String): r_2<OnlyDataMeta<Any>> {
    return ProductRequest.getCartCount(token)
}
