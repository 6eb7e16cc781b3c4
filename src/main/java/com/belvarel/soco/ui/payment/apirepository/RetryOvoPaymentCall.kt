/*
 * Holds one RetryOvoPostRequest, and invoking it from a coroutine sends it to retryOvoPayment,
 * returning the Retrofit Response for the caller to check.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

class RetryOvoPaymentCall(private val request: RetryOvoPostRequest) {
    suspend operator fun invoke(): Response<OnlyData<OvoResponse>> {
        return OrderRequest.retryOvoPayment(request)
    }
}
