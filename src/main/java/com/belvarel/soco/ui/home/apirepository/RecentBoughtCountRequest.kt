package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import rh.r_2

class RecentBoughtCountRequest {
    /**
     * Suspends, so it must be called from a coroutine; holds no state.
     */
    suspend operator fun invoke(): r_2<OnlyDataMeta<String?>> {
        return TimelineRequest.getRecentBoughtCount()
    }
}
