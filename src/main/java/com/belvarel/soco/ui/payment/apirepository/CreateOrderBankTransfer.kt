package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import rh.r_2

/**
 * Delegates to OrderRequest.createOrderBankTransfer and passes the request through as it is.
 */
suspend fun createOrderBankTransfer(request: OrderPostRequest): r_2<OnlyData<BankTransferResponse>> =
        OrderRequest.createOrderBankTransfer(request)
