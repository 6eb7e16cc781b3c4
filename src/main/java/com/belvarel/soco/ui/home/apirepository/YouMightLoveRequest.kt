/*
 * Suspendable callable that passes the construction-time map to TimelineRequest.getYouMightLove;
 * every invoke repeats that same query and returns the Retrofit Response as is.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

class YouMightLoveRequest(private val map: HashMap<String, String>) {
    suspend operator fun invoke(): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return TimelineRequest.getYouMightLove(map)
    }
}
