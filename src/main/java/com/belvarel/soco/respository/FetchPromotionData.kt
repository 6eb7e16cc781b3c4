package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.promotion.ShopPromotion
import rh.r_2

/**
 * Forwards the map to HomeRequest.getHomePromo. PromotionDataCallback later keeps only the list.
 */
internal suspend fun fetchPromotionData(map: HashMap<String, String>): r_2<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>
{
    return HomeRequest.getHomePromo(map)
}
