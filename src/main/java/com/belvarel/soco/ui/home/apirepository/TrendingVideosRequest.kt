package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import network.ApiResponse

suspend fun trendingVideosRequest(map: HashMap<String, String>): ApiResponse<OnlyDataList<NewsFeedPojo>> = TimelineRequest.getTrendingContent(map)
