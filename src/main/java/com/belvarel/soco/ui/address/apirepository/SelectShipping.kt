/*
 * Suspend wrapper that sends a SelectShippingPostRequest to AddressRequest.selectShipping and
 * returns the response as is.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.shipping.SelectShippingPostRequest

import retrofit2.Response

suspend fun selectShipping(request: SelectShippingPostRequest): Response<OnlyData<Any>>{
  return AddressRequest.selectShipping(request)
}
