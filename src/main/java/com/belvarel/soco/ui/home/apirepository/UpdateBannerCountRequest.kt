package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.banner.BannerActionRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import network.ApiResponse

/**
 * Reports a banner action. The server answers with a single Boolean wrapped in OnlyData.
 */
suspend fun updateBannerCountRequest(bannerActionRequest: BannerActionRequest)
        : ApiResponse<OnlyData<Boolean>> =
    TimelineRequest.updateBannerCount(bannerActionRequest)
