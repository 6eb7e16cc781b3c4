/*
 * Serves as the server callback for the banner-seen call; all three handlers have empty bodies, so
 * neither success nor error changes any state.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta

class MarkBannerSeenCallback :
    ServerInterface<OnlyDataMeta<Any>> {
    override fun onCustomError(e: ApiError) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {

    }
}
