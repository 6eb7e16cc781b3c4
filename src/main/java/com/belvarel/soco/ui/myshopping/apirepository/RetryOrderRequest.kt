/*
 * Suspending extension on MyShoppingApiRepository that passes the given order ID to
 * OrderRequest.retryOrder and returns the raw Retrofit Response.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun MyShoppingApiRepository.retryOrderRequest(
    orderId: String
): Response<OnlyData<PaymentResponse>> {
    return OrderRequest.retryOrder(orderId)
}
