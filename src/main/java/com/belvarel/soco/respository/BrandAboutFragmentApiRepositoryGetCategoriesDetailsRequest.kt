/*
 * Suspending wrapper that passes the query map unchanged to TimelineRequest.getPopularCategories
 * and returns its raw Retrofit response without checking it.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun getCategoriesDetailsRequest(map: HashMap<String, String>): Response<OnlyDataList<CategorySocoBrand>> {
    return TimelineRequest.getPopularCategories(map)
}
