package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.OnlyDataMeta
import rh.r_2

/**
 * params is forwarded as is; the best price arrives as a String.
 */
suspend fun fetchCombinationsBestPrice(params: HashMap<String, String>): r_2<OnlyDataMeta<String>> =
    ProductRequest.getCombinationsBestPrice(params)
