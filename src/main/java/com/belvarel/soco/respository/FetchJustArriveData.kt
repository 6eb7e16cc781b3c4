/*
 * Suspends while HomeRequest loads just-arrived products for the given query map, and returns the
 * raw Retrofit response, meta part included, unchecked.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import retrofit2.Response

internal suspend fun fetchJustArriveData(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>>
{
    return HomeRequest.getJustArriveData(map)
}
