package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyData

import rh.r_2

/**
 * Cart id comes first, then address id, matching defaultDeliveryAddress.
 */
suspend fun makeAddressDefault(cartId: String, addressId: String): r_2<OnlyData<Any>>{
  return AddressRequest.defaultDeliveryAddress(cartId,addressId)
}
