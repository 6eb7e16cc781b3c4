/*
 * Suspending wrapper that fetches content counts for the user id and returns the raw Retrofit
 * Response unchecked.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.ArticleContentPojo
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response

suspend fun loadPosStatisticRequest(id : String): Response<OnlyDataMeta<List<ArticleContentPojo>>> {
    return UserSocoRequest.getUserContentCount(id)
}
