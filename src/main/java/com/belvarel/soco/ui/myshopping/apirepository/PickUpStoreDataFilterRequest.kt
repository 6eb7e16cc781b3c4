/*
 * Suspending wrapper that passes the caller's filter map to OrderRequest.getPickUpStoreDataFilter
 * and returns its Retrofit Response as is for the caller to check.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response
import java.util.HashMap

suspend fun fetchPickUpStoreDataFilter(map: HashMap<String, String>): Response<OnlyDataList<BankTransferResponse>> {

    return OrderRequest.getPickUpStoreDataFilter(map)
}
