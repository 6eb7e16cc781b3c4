/*
 * Suspends while HomeRequest loads flash sale items for the given query map, and returns the
 * Retrofit response without checking it.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

internal suspend fun fetchFlashSale(map: HashMap<String, String>): Response<OnlyDataList<FlashSalePojo>>
{
    return HomeRequest.getHomeFlashSale(map)
}
