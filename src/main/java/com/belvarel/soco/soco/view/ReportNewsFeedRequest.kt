/*
 * Reports a news feed entry by its id string and typeReport, which must be set beforehand.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.api.request.TimelineRequest

suspend fun reportNewsFeedRequest(newsFeedData: NewsFeedPojo) =
  TimelineRequest.actionReport(newsFeedData.id.toString() + "", newsFeedData.typeReport!!)
