package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import rh.r_2

/**
 * Forwards the banner id to TimelineRequest; the response body is typed Any.
 */
suspend fun markBannerSeenOnApi(id: String): r_2<OnlyDataMeta<Any>> {
    return TimelineRequest.markBannerSeenOnApi(id)
}
