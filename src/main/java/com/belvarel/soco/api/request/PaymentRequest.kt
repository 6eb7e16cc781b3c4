/*
 * Wraps the payment-modes list call as a suspend function that returns the raw Retrofit Response,
 * through one PaymentAPI client built when the object is first initialized.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.PaymentAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.payment.PaymentListResponse
import com.belvarel.soco.model.pojo.OnlyData

import java.util.HashMap

import retrofit2.Response

object PaymentRequest {private var paymentPaymentApi: PaymentAPI? =
    RestClient.createServiceForPayment(PaymentAPI::class.java)


    suspend fun getPaymentModesList(
        map: HashMap<String, String>
    ): Response<OnlyData<PaymentListResponse>> {
        // The token and guest flag are read at call time, and map is passed on unchanged.
        return paymentPaymentApi!!.getPaymentModesList(
            BaseApplication.prefHelper.token,
            map,
            BaseApplication.prefHelper.isGuestLogined
        )
    }

}
