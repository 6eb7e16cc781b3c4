package com.belvarel.soco.respository

import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.UserSocoRequest

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

/**
 * userId and map are passed through unchanged; call from a coroutine and inspect the returned
 * Response.
 */
internal suspend  fun showOtherUserBadgesDataFetch(userId :String,map:HashMap<String,String>):Response<OnlyDataMeta<ArrayList<BadgesItemList>>> =
    UserSocoRequest.getOtherUserBadgesList(userId,map)
