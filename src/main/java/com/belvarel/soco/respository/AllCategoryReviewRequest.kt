/*
 * Fetches all categories as a suspend call with the stored token and the given map, and returns
 * the raw Retrofit Response for the caller to check.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.category.ShopCategory

import java.util.HashMap

import retrofit2.Response

suspend fun allCategoryReviewRequest(map: HashMap<String, String>) : Response<OnlyDataMeta<ShopCategory>>
        {
            // The token is read fresh on every call.
            val token = BaseApplication.prefHelper.getToken()
            return ProductRequest.getAllCategory(token,map)
        }
