package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.shipping.SelectShippingPostRequest

import rh.r_2

/**
 * Forwards the request unchanged and returns AddressRequest's result as is.
 */
suspend fun selectShipping(request: SelectShippingPostRequest): r_2<OnlyData<Any>>{
  return AddressRequest.selectShipping(request)
}
