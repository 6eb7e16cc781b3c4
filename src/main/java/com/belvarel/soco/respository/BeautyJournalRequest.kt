/*
 * Fetches beauty journal entries as a suspend call, passing the map through unchanged without a
 * token, and returns the raw Retrofit Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest

import java.util.HashMap

import retrofit2.Response

suspend fun beautyJournalRequest(map: HashMap<String, String>) : Response<OnlyDataList<BeautyJournelPojo>>
        = TimelineRequest.getBeautyJournalData(map)
