/*
 * Gives suspend access to the home horoscope items and the zodiac list. Both calls go through one
 * HomeSoco service, which is created when the object is first accessed.
 */
package com.belvarel.soco.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.ZodiacPojo
import com.belvarel.soco.soco.api.services.HomeSoco

import retrofit2.Response

object HoroscopeRequest {

    suspend fun homeHoroscope() : Response<OnlyDataList<NewsFeedPojo>>{
        return  coRoutineRequest!!.getHomeHoroScope(
                BaseApplication.prefHelper.getToken())
    }

    suspend fun getListZodiacAsync() : Response<OnlyDataListMeta<ZodiacPojo,CodeMessagePojo>>{
        // Unlike the home horoscope call, this request sends no token.
        return  coRoutineRequest!!.listZodiacAsync()
    }


    private var coRoutineRequest = RestClient.createServiceData(HomeSoco::class.java)


}
