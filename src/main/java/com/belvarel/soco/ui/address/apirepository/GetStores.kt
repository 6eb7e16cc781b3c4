/*
 * Suspending pass-through that requests pickup store locations for the given filter and returns
 * the raw Retrofit Response.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store_pickup.PickupStoreLocation

import retrofit2.Response

suspend fun getStores(filter: String): Response<OnlyDataList<PickupStoreLocation>> =
    AddressRequest.getStores(filter)
