/*
 * Invoking the instance suspends and returns the unprocessed Retrofit response of the
 * gift-with-purchase products call.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.gwp.products.GwpProducts
import retrofit2.Response

internal class FetchGwpProductsRequest {

    suspend operator fun invoke(): Response<GwpProducts> {
        return CartRequest.getGwpProducts()
    }
}
