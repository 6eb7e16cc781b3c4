/*
 * Fetches the children of a category as a suspend call with the stored token and the given map,
 * and returns the raw Retrofit Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.OnlyDataMeta

import java.util.HashMap

import retrofit2.Response

suspend fun allChildOfCategoryRequest(map: HashMap<String, String>) : Response<OnlyDataMeta<CategorySocoBrand>>
{
    // The token is read fresh on every call.
    val token = BaseApplication.prefHelper.getToken()
    return ProductRequest.getAllChildOfCategory(token,map)
}
