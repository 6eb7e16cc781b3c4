package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import rh.r_2

/**
 * Calls OrderRequest.createOrderForOvo, so responses arrive as OvoResponse.
 */
suspend fun createPaymentOrder(request: OrderPostRequest): r_2<OnlyData<OvoResponse>> =
        OrderRequest.createOrderForOvo(request)
