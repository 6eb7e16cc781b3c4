/*
 * Stores a parameter map and, when invoked, suspends to run the special price products call,
 * returning the raw Retrofit response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import retrofit2.Response
import java.util.HashMap

internal class GetSpecialPriceProductsRequest(private val map: HashMap<String, String>) {

    suspend operator fun invoke(): Response<OnlyDataList<Product>> {
        return CartRequest.getSpecialPriceProducts(map)
    }
}
