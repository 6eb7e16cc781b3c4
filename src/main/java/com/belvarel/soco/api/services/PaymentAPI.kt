/*
 * Fetches the list of payment methods for the given query, sending the caller's Authorization
 * value and an optional guest flag.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.payment.PaymentListResponse
import com.belvarel.soco.model.pojo.OnlyData

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface PaymentAPI {

    /**
     * isGuest defaults to false, so the GUEST-CHECKOUT header is sent as "false" by default;
     * passing null leaves the header out.
     */
    @GET("/payment-methods")
   suspend fun getPaymentModesList(
            @Header("Authorization") authorization: String,
            @QueryMap map: HashMap<String, String>,
            @Header("GUEST-CHECKOUT") isGuest: Boolean? = false
    ): Response<OnlyData<PaymentListResponse>>

}
