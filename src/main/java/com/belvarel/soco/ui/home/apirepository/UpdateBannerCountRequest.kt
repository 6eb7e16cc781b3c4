/*
 * Sends a BannerActionRequest to TimelineRequest.updateBannerCount and returns the Retrofit
 * Response whose body type UpdateBannerCountCallback accepts.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.banner.BannerActionRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

suspend fun updateBannerCountRequest(bannerActionRequest: BannerActionRequest)
        : Response<OnlyData<Boolean>> =
    TimelineRequest.updateBannerCount(bannerActionRequest)
