/*
 * Suspend wrapper that passes a cart id and an address id to AddressRequest.defaultDeliveryAddress
 * and returns its response unchanged.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyData

import retrofit2.Response

suspend fun makeAddressDefault(cartId: String, addressId: String): Response<OnlyData<Any>>{
  return AddressRequest.defaultDeliveryAddress(cartId,addressId)
}
