/*
 * Performs the freebies pop-up request for one freebies id and a map of query parameters, both
 * fixed at construction, as a suspending call that returns the raw Retrofit response.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderresponse.FreebiesPopUp
import com.belvarel.soco.model.pojo.OnlyData

import java.util.HashMap

import retrofit2.Response

internal class FreebiesPopUpFetcher(private val freebiesId: String, private val queryParam: HashMap<String, String>) {
    suspend fun fetch(): Response<OnlyData<FreebiesPopUp>> =
        OrderRequest.getFreebiesPopUpData(freebiesId, queryParam)
}
