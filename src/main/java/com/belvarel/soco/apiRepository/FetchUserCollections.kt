/*
 * Passes the query map unchanged to CollectionsRequest.getUserCollection and returns its Retrofit
 * Response; the caller builds the map's keys and values.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import retrofit2.Response

internal suspend fun fetchUserCollections(queryMap : HashMap<String,String>): Response<OnlyDataList<DetailCollectionData>> =
    CollectionsRequest.getUserCollection(queryMap)
