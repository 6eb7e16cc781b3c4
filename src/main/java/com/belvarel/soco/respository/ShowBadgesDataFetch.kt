package com.belvarel.soco.respository

import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.UserSocoRequest

import java.util.ArrayList

import retrofit2.Response

/**
 * Call from a coroutine; the Response is returned as is, not unwrapped.
 */
internal suspend  fun showBadgesDataFetch():
        Response<OnlyDataMeta<ArrayList<BadgesItemList>>> =
    UserSocoRequest.getBadgesList()
