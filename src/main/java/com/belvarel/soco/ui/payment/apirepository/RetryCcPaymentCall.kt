/*
 * Wraps one OrderPostRequest so that a coroutine can call it like a function, sending it to
 * retryCCPayment and returning the raw Retrofit Response.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

class RetryCcPaymentCall(private val request: OrderPostRequest) {
    suspend operator fun invoke(): Response<OnlyData<PaymentResponseNew>> {
        return OrderRequest.retryCCPayment(request)
    }
}
