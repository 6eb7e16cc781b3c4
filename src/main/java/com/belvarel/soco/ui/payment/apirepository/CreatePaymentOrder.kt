/*
 * Thin suspend wrapper that creates an OVO payment order through OrderRequest.createOrderForOvo.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

/**
 * Returns the raw Retrofit Response and leaves status handling to the caller.
 */
suspend fun createPaymentOrder(request: OrderPostRequest): Response<OnlyData<OvoResponse>> =
        OrderRequest.createOrderForOvo(request)
