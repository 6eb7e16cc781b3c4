package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import rh.r_2

/**
 * Suspending wrapper that forwards map unchanged to CollectionsRequest.searchProducts.
 */
internal suspend fun fetchSearchProducts(map: HashMap<String, String>):r_2<OnlyDataList<Product>> =
    CollectionsRequest.searchProducts(map)
