/*
 * Suspending pass-through that requests shipping fees for the given filter string and returns the
 * raw Retrofit Response.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.shipping.ShippingFee

import retrofit2.Response

suspend fun getShippingFees(filter: String): Response<OnlyData<ShippingFee>> =
    AddressRequest.getShippingFees(filter)
