package com.belvarel.soco.apiRepository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.soco.api.request.TimelineRequest
import rh.r_2

suspend fun getReviewPhotos(productID: Int): r_2<OnlyDataListMeta<UserPhotoData,CodeMessagePojo>> {
    // The ID goes as a string; the other two arguments never change between calls.
    return TimelineRequest.getReviewPhotosAsync(productID.toString(),"1","10")
}
