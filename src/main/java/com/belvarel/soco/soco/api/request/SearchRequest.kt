/*
 * Searches users by keyword with paging through a shared HomeSoco service, sending the stored
 * token.
 */
package com.belvarel.soco.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.services.HomeSoco

import retrofit2.Response

object SearchRequest {

    suspend fun getAllUserCommentNew(
        keyword:String,
        page:String,
        count:String
    ): Response<OnlyDataList<UserPojoNew>>{
        // The arguments are reordered for the service, with page and count coming before the
        // keyword.
        return coRoutineRequest!!.searchUserCommentNew(BaseApplication.prefHelper.getToken(),page,count, keyword)
    }

    private var coRoutineRequest = RestClient.createServiceData(HomeSoco::class.java)


}
