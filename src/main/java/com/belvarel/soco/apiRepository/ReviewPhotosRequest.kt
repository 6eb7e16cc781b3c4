/*
 * Suspending wrapper that fetches review photos for one product and returns the raw Retrofit
 * response.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun getReviewPhotos(productID: Int): Response<OnlyDataListMeta<UserPhotoData,CodeMessagePojo>> {
    // The id is sent as a string, and the other two arguments are fixed for every call.
    return TimelineRequest.getReviewPhotosAsync(productID.toString(),"1","10")
}
