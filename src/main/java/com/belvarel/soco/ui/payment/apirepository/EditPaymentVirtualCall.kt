/*
 * Wraps a virtual-payment edit for one order as a suspendable callable that holds the order id and
 * the post request.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

internal class EditPaymentVirtualCall(
    private val orderId: String,
    private val request: OrderPostRequest
) {
    /**
     * Calling editPaymentVirtual from a coroutine
     */
    suspend operator fun invoke(): Response<OnlyData<PaymentResponseNew>> {
        // Returns the Retrofit response as is; status handling is left to the caller.
        return OrderRequest.editPaymentVirtual(orderId, request)
    }
}
