/*
 * Top-level suspend function that forwards a pickup store id to AddressRequest and returns its raw
 * Retrofit response of pickup store locations.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store_pickup.PickupStoreLocation

import retrofit2.Response

suspend fun getStoresWithPreviousStoreId(pickupStoreId: String): Response<OnlyDataList<PickupStoreLocation>>{
  return AddressRequest.getStoresWithPreviousStoreId(pickupStoreId)
}
