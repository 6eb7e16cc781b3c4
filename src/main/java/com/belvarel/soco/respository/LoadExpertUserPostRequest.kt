/*
 * Suspending wrapper that loads the expert user news feed for id, handing body on to
 * UserSocoRequest, and returns the raw Retrofit Response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response
import java.util.HashMap

suspend fun loadExpertUserPostRequest(id : String, body: HashMap<String, String>): Response<OnlyDataMeta<List<NewsFeedPojo>>> {
    return UserSocoRequest.getExpertUserNewsFeed(id, body)
}
