/*
 * Suspends on TimelineRequest.getProductsUllLove and returns its Retrofit response without
 * inspecting it: a product list paired with CodeMessagePojo metadata.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun getProductYouLove(): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
    return TimelineRequest.getProductsUllLove()
}
