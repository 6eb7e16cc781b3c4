package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.gwp.products.GwpProducts
import rh.r_2

/**
 * Holds no state, so one instance can be invoked any number of times.
 */
internal class FetchGwpProductsRequest {

    suspend operator fun invoke(): r_2<GwpProducts> {
        return CartRequest.getGwpProducts()
    }
}
