/*
 * Suspending wrapper that forwards the address id to AddressRequest.editDefaultAddress.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest

suspend fun setDefaultAddressRequest(addressId: String) =
    AddressRequest.editDefaultAddress(addressId)
