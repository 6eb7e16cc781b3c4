/*
 * Hands the search query map to CollectionsRequest.searchProducts and returns the product list
 * Response exactly as received.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import retrofit2.Response

internal suspend fun fetchSearchProducts(map: HashMap<String, String>):Response<OnlyDataList<Product>> =
    CollectionsRequest.searchProducts(map)
