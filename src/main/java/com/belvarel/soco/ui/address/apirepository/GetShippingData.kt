/*
 * Suspending pass-through that requests all address data fields and returns the Retrofit Response
 * with its status unchecked.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta

import retrofit2.Response

suspend fun getShippingData(): Response<OnlyDataListMeta<AddressDataField, CodeMessagePojo>> =
    AddressRequest.getAllDataAddress()
