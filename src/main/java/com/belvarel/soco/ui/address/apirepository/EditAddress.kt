/*
 * Suspend wrapper that forwards an address id and edit body to AddressRequest.editAddress.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.AddEditAddress

suspend fun editAddress(addressId:String, map: AddEditAddress) = AddressRequest.editAddress(addressId,map)
