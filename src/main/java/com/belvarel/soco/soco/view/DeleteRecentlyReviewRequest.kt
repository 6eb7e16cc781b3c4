/*
 * Sends the news feed entry's id, as a string, to the timeline delete request.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.api.request.TimelineRequest

suspend fun deleteRecentlyReviewRequest(newsFeedData: NewsFeedPojo) =
  TimelineRequest.actionDeleteRequest(newsFeedData.id.toString() + "")
