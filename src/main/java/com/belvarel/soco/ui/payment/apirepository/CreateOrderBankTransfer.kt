/*
 * Thin suspend wrapper that starts a bank-transfer order through OrderRequest.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

/**
 * The Retrofit Response comes back unchanged, so the caller must check the status and body itself.
 */
suspend fun createOrderBankTransfer(request: OrderPostRequest): Response<OnlyData<BankTransferResponse>> =
        OrderRequest.createOrderBankTransfer(request)
