/*
 * Wraps the polling service calls so that each one sends the token stored in
 * BaseApplication.prefHelper along with the caller's arguments. Callers pass only content, ids or
 * query maps and get back whatever the suspended service call returns.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.PollingAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CreatePollingPojo

import java.util.HashMap

object PollingRequest {
    /**
     * Built once, when PollingRequest is first used, through RestClient.createServiceData, and
     * shared by all five calls, each of which reads it with !!.
     */
    private var pollingAPI: PollingAPI? = RestClient.createServiceData(PollingAPI::class.java)

    suspend fun postAddPolling(createPollingPojo: CreatePollingPojo) = pollingAPI!!.postAddPolling(
        BaseApplication.prefHelper.token, createPollingPojo
    )

    suspend fun getAllPolls(queryMap: HashMap<String, String>) = pollingAPI!!.getAllPolls(
        BaseApplication.prefHelper.token, queryMap
    )

    suspend fun pollingDetail(newsFeedId: String) = pollingAPI!!.getPollingDetail(
        BaseApplication.prefHelper.token, newsFeedId
    )

    suspend fun pollingVotesAnswer(queryMap: HashMap<String, String>) = pollingAPI!!.getVotesAnswer(
        BaseApplication.prefHelper.token, queryMap
    )

    suspend fun postPollVote(voteId: String, optionId: String) = pollingAPI!!.postPollVote(
        BaseApplication.prefHelper.token, voteId, optionId
    )
}
