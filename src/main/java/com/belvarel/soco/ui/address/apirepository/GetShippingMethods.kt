/*
 * Suspending pass-through for the available shipping methods, returning the Retrofit Response
 * without checking its status or body.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.store_pickup.ShippingMethods

import retrofit2.Response

suspend fun getShippingMethods(): Response<OnlyData<ShippingMethods>> =
    AddressRequest.getShippingMethods()
