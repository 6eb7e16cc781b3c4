/*
 * Suspends while HomeRequest loads shop promotions for the given query map, and hands back the
 * Retrofit response unchecked, whether it succeeded or failed.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.promotion.ShopPromotion
import retrofit2.Response

internal suspend fun fetchPromotionData(map: HashMap<String, String>): Response<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>
{
    return HomeRequest.getHomePromo(map)
}
