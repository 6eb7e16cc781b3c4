package com.belvarel.soco.respository

import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.UserSocoRequest

import java.util.ArrayList

import network.ApiResponse

/**
 * Call from a coroutine; the ApiResponse is returned as is, not unwrapped.
 */
internal suspend  fun showBadgesDataFetch():
        ApiResponse<OnlyDataMeta<ArrayList<BadgesItemList>>> =
    UserSocoRequest.getBadgesList()
