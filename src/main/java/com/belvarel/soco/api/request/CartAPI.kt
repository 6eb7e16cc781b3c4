package com.belvarel.soco.api.request

import com.belvarel.soco.soco.api.request.UserSocoRequest

/**
 * Cart-side calls of the address screens; each hands on to the request that serves it.
 */
object CartAPI {

    suspend fun getMyCart(filter: String, pickup_store_id: String?) = CartRequest.getCart(filter, pickup_store_id)

    suspend fun getUserCloseLoopData() = UserSocoRequest.userMe()

    suspend fun getShippingData() = AddressRequest.getAllDataAddress()
}
