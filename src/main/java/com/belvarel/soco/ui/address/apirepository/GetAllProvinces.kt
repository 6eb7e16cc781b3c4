/*
 * Suspend wrapper that fetches a country's provinces through UserRequest.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.UserRequest

suspend fun getAllProvinces(countryId:String) = UserRequest.provinces(countryId)
