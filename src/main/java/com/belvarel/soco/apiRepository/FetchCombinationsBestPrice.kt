/*
 * Suspending pass-through to ProductRequest.getCombinationsBestPrice; params go through unchanged
 * and the raw Retrofit Response comes back.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.OnlyDataMeta
import retrofit2.Response

suspend fun fetchCombinationsBestPrice(params: HashMap<String, String>): Response<OnlyDataMeta<String>> =
    ProductRequest.getCombinationsBestPrice(params)
