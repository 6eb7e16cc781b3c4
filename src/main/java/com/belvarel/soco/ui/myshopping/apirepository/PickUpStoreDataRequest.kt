package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response

/**
 * Fetches the pick-up store list; the caller unwraps the Response.
 */
suspend fun fetchPickUpStoreData(): Response<OnlyDataList<BankTransferResponse>> {

    return OrderRequest.getPickUpStoreData()
}
