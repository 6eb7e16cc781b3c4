package com.belvarel.soco.respository

import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest

import java.util.HashMap

import rh.r_2

/**
 * Forwards the map unchanged to TimelineRequest; no token is read here.
 */
suspend fun beautyJournalRequest(map: HashMap<String, String>) : r_2<OnlyDataList<BeautyJournelPojo>>
        = TimelineRequest.getBeautyJournalData(map)
