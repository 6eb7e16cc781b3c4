/*
 * Wraps an orders query as a suspendable callable whose parameter map is fixed at construction.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response
import java.util.HashMap

internal class OrdersDataCall(private val params: HashMap<String, String>) {
    /**
     * Get Order data from a coroutine
     */
    suspend operator fun invoke(): Response<OnlyDataList<BankTransferResponse>> {
        // The stored map is read at invoke time, so earlier edits to it are sent.
        return OrderRequest.getOrders(params)
    }
}
