package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import rh.r_2

/**
 * The body map goes to TimelineRequest.getMostReviewed exactly as given.
 */
suspend fun getMostReviewedProducts(body: HashMap<String, String>): r_2<OnlyDataList<Product>> {
    return TimelineRequest.getMostReviewed(body)
}
