/*
 * Reads reviews from the reviews path at the host root, filtered by query map entries and wrapped
 * with meta, and reads newsfeed object counts as a list.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.NewsFeedCount
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.ReviewPojo

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface ReviewAPI {

    @GET("/reviews")
    suspend fun getAllReviews(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<ReviewPojo>>>

    /**
     * This path has no leading slash, so unlike /reviews it resolves under the base URL's own
     * path.
     */
    @GET("newsfeed/object/count")
    suspend fun getAllCount(
        @Header("Authorization") authorization: String): Response<OnlyDataList<NewsFeedCount>>
}
