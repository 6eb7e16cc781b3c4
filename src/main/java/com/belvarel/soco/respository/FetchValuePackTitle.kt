/*
 * Suspends while HomeRequest loads value pack titles, typed as featured product items, and returns
 * the Retrofit response as is.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

internal suspend fun fetchValuePackTitle(map: HashMap<String, String>): Response<OnlyDataList<FeaturedProductPojo>>
{
    return HomeRequest.getValuePackDataTitle(map)
}
