/*
 * Declares one Retrofit call that fetches product tags with an Authorization header and
 * caller-built query parameters, returning the raw Response so error statuses arrive without
 * throwing.
 */
package com.belvarel.soco.soco.api.services

import com.belvarel.soco.model.TagsDataResponse
import com.belvarel.soco.model.pojo.OnlyData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface BeautyJournalEndpoint {
    @GET("product-tags")
    suspend fun getProductTags(
        @Header("Authorization") auth: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyData<ArrayList<TagsDataResponse>>>


}
