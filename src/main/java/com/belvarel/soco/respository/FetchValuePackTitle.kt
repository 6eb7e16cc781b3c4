package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import rh.r_2

/**
 * Forwards the map to HomeRequest.getValuePackDataTitle. The result shares FeaturedProductPojo
 * with the featured-product tab.
 */
internal suspend fun fetchValuePackTitle(map: HashMap<String, String>): r_2<OnlyDataList<FeaturedProductPojo>>
{
    return HomeRequest.getValuePackDataTitle(map)
}
