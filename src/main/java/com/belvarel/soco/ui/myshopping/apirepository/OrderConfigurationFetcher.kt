package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.model.pojo.OnlyData

import rh.r_2

/**
 * The filter string is forwarded unchanged to the configuration request on every fetch.
 */
internal class OrderConfigurationFetcher(private val filter: String) {
    suspend fun fetch(): r_2<OnlyData<OrderConfiguration>> =
        OrderRequest.getOrderConfiguration(filter)
}
