/*
 * Fetches recently viewed products as a suspend call with the given map and no token, and returns
 * the raw Retrofit Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product

import java.util.HashMap

import retrofit2.Response

suspend fun recentlyViewedRequest(map: HashMap<String, String>) : Response<OnlyDataListMeta<Product, CodeMessagePojo>>
        = HomeRequest.getRecentlyReviwed(map)
