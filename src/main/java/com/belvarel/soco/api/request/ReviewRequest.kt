/*
 * Forwards review list and count queries to the review service, adding the stored user token to
 * each request.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.ReviewAPI
import com.belvarel.soco.base.BaseApplication

import java.util.HashMap

object ReviewRequest {
    private var reviewAPI: ReviewAPI? = RestClient.createServiceData(ReviewAPI::class.java)

    suspend fun getAllReviews(queryMap: HashMap<String, String>) = reviewAPI!!.getAllReviews(
        BaseApplication.prefHelper.token, queryMap
    )

    /**
     * Takes no filter, so only the token is sent.
     */
    suspend fun getCount() = reviewAPI!!.getAllCount(BaseApplication.prefHelper.token)
}
