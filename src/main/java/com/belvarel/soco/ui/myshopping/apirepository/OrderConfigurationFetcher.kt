/*
 * Performs the order configuration request for the filter given at construction, as a suspending
 * call that returns the raw Retrofit response.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.model.pojo.OnlyData

import retrofit2.Response

internal class OrderConfigurationFetcher(private val filter: String) {
    suspend fun fetch(): Response<OnlyData<OrderConfiguration>> =
        OrderRequest.getOrderConfiguration(filter)
}
