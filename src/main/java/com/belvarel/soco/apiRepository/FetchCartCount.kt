package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.OnlyDataMeta
import rh.r_2

/**
 * Only the token is sent; the count comes back untyped and CartCountCallback casts it.
 */
suspend fun fetchCartCount(
    token: String
): r_2<OnlyDataMeta<Any>> = ProductRequest.getCartCount(token)
