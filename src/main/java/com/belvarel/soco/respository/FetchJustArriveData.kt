package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import rh.r_2

/**
 * Forwards the map to HomeRequest.getJustArriveData. The result type carries meta alongside the
 * list.
 */
internal suspend fun fetchJustArriveData(map: HashMap<String, String>): r_2<OnlyDataListMeta<Product, CodeMessagePojo>>
{
    return HomeRequest.getJustArriveData(map)
}
