/*
 * Performs the orders-count request with the query map given at construction, as a suspending call
 * that returns the raw Retrofit response.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.payment.PaymentCount

import java.util.HashMap

import retrofit2.Response

internal class OrdersCountFetcher(private val map: HashMap<String, String>) {
    suspend fun fetch(): Response<PaymentCount> = OrderRequest.getOrdersCount(map)
}
