/*
 * Suspend wrapper that switches an existing order's payment method to OVO through OrderRequest.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

/**
 * Returns OrderRequest's Retrofit Response unchanged, and callers check success themselves.
 */
suspend fun editPaymentMethods(orderId: String, request: OrderPostRequest): Response<OnlyData<OvoResponse>> =
        OrderRequest.editPaymentMethods(orderId, request)
