/*
 * Suspending extension on MyShoppingApiRepository that passes a RetryOvoPostRequest to
 * OrderRequest.paymentCallback and returns the raw Retrofit Response, so the caller checks status
 * and body.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun MyShoppingApiRepository.paymentCallbackRequest(
    request: RetryOvoPostRequest
): Response<OnlyData<PaymentResponse>> {
    return OrderRequest.paymentCallback(request)
}
