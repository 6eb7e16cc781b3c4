/*
 * Declares poll endpoints: listing polls, creating a poll, voting for one option and loading a
 * poll's detail from the newsfeed path. getAllPolls and getVotesAnswer send the same GET to
 * /votes, so only the query map passed makes them differ. Every path starts with a slash and
 * resolves against the host root.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.CreatePollingPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.PollingVotePojo
import com.belvarel.soco.model.pojo.OnlyData

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PollingAPI {

    @GET("/votes")
    suspend fun getAllPolls(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<PollingPojo>>>

    @GET("/votes")
    suspend fun getVotesAnswer(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<PollingPojo>>>

    @POST("/votes")
    suspend fun postAddPolling(
        @Header("Authorization") authorization: String,
        @Body createPollingPojo: CreatePollingPojo
    ): Response<OnlySuccess>

    /**
     * Both ids go into the path. The parameter for the voteId segment is named newsfeedId here, so
     * the value passed as newsfeedId becomes the vote id.
     */
    @POST("/votes/{voteId}/options/{optionId}/answer")
    suspend fun postPollVote(
        @Header("Authorization") authorization: String,
        @Path("voteId") newsfeedId: String,
        @Path("optionId") answerId: String
    ): Response<PollingVotePojo>

    @GET("/newsfeed/{newsfeedId}")
    suspend fun getPollingDetail(
        @Header("Authorization") authorization: String,
        @Path("newsfeedId") newsfeedId: String
    ): Response<OnlyData<PollingPojo>>
}
