package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.shipping.ShippingFee

import network.ApiResponse

/**
 * The filter string goes to AddressRequest unchanged. It is not validated or encoded here.
 */
suspend fun getShippingFees(filter: String): ApiResponse<OnlyData<ShippingFee>> =
    AddressRequest.getShippingFees(filter)
