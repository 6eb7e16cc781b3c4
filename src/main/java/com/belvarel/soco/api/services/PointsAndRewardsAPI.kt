/*
 * Fetches reward entries as a list from the rewards path at the host root, filtered by query map
 * entries and sent with the caller's Authorization value.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.benefit.model.RewardDataModel

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface PointsAndRewardsAPI {

    @GET("/rewards")
    suspend fun getRewardsData(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<RewardDataModel>>

}
