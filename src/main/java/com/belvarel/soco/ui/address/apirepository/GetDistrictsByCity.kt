/*
 * Suspending pass-through that sends the given query map as the district request and hands back
 * the raw Retrofit Response.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.model.pojo.OnlyDataList

import retrofit2.Response

suspend fun getDistrictsByCity(map: HashMap<String, String>): Response<OnlyDataList<DistrictPojo>> =
    UserRequest.getDistrictsByCity(map)
