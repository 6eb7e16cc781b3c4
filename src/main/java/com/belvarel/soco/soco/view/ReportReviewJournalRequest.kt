/*
 * Reports a review's newsfeed entry through TimelineRequest, sending the entry id as a string plus
 * its typeReport. A null typeReport throws NullPointerException.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import retrofit2.Response

suspend fun reportReviewJournal(newsFeedData: ReviewPojo): Response<OnlyDataMeta<CommentPojo>> {
    return TimelineRequest.actionReport(
        newsFeedData.newsfeed_id.toString() + "",
        newsFeedData.typeReport!!
    )
}
