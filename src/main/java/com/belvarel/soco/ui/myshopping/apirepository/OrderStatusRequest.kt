/*
 * Suspending wrapper that asks OrderRequest for an order's status by id and returns the raw
 * Retrofit Response unchanged.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun fetchOrderStatus(idOrder : String) : Response<OnlyData<BankTransferResponse>> {

    return OrderRequest.getOrderStatus(idOrder)
}
