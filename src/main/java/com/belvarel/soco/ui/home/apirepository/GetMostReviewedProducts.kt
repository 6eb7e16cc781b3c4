/*
 * Forwards the caller's map of string parameters to TimelineRequest.getMostReviewed and returns
 * its Retrofit response of products unchanged.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun getMostReviewedProducts(body: HashMap<String, String>): Response<OnlyDataList<Product>> {
    return TimelineRequest.getMostReviewed(body)
}
