/*
 * Wraps two Retrofit services behind suspend calls that fetch tags. One call builds a keyword
 * filter for product tags, and the other forwards a query map from the caller. Both send the
 * stored token and return the raw Response for the caller to check.
 */
package com.belvarel.soco.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.VideoAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.TagsDataResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.soco.api.services.BeautyJournalEndpoint

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

object BeautyJournalRequest{

    suspend fun getTagsForProduct(
        keyword:String
    ): Response<OnlyData<ArrayList<TagsDataResponse>>> {
        // The keyword goes under the single key filter[keyword], so the keyword "lip" gives the
        // map {filter[keyword]=lip}.
        val hashMap = HashMap<String, String>()
        hashMap.put("filter[keyword]", keyword)
        return endpointRequestForTags!!.getProductTags(BaseApplication.prefHelper.getToken(), hashMap)
    }

    suspend fun getTags(
        map: HashMap<String, String>
    ): Response<OnlyDataListMeta<TagPojo, CodeMessagePojo>> {
        // The map is forwarded unchanged, so the caller supplies every query key.
        return endpointRequest!!.getTagsOld(BaseApplication.prefHelper.getToken(), map)
    }


    /**
     * Both services are created once, when the object is first accessed, so they exist before
     * either method runs.
     */
    private var endpointRequestForTags = RestClient.createServiceData(BeautyJournalEndpoint::class.java)
    private var endpointRequest = RestClient.createServiceData(VideoAPI::class.java)


}
