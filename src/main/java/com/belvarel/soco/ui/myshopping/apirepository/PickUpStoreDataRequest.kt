package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyDataList
import http.ApiResponse

/**
 * Fetches the pick-up store list; the caller unwraps the ApiResponse.
 */
suspend fun fetchPickUpStoreData(): ApiResponse<OnlyDataList<BankTransferResponse>> {

    return OrderRequest.getPickUpStoreData()
}
