/*
 * Suspend wrapper that changes an existing order's payment to bank transfer, given its order id.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

/**
 * Both arguments go straight to OrderRequest, and the Retrofit Response is returned for the caller
 * to inspect.
 */
suspend fun editPaymentBankTransfer(orderId: String, request: OrderPostRequest): Response<OnlyData<BankTransferResponse>> =
        OrderRequest.editPaymentBankTransfer(orderId, request)
