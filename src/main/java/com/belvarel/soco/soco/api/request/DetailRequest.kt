/*
 * Fetches one news-feed item by id through two endpoints of a shared HomeSoco service. Each call
 * sends the stored token and returns the raw Response.
 */
package com.belvarel.soco.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.api.services.HomeSoco

import retrofit2.Response

object DetailRequest {

    suspend fun getDetailRequest(
        articleID: String,
    ): Response<OnlyDataMeta<NewsFeedPojo>> {
       return  coRoutineRequest!!.getDetailArticle(BaseApplication.prefHelper.getToken(), articleID)
    }

    suspend fun getNewsFeedDetail(
        id:String
    ): Response<OnlyDataMeta<NewsFeedPojo>> {
        return  coRoutineRequest!!.getNewsFeedDetail(BaseApplication.prefHelper.getToken(), id)
    }


    /**
     * This instance is created once, on first access to the object, and both methods use it.
     */
    private var coRoutineRequest = RestClient.createServiceData(HomeSoco::class.java)


}
