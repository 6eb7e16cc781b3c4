/*
 * Deletes a review's news feed entry through the same timeline delete request, keyed by
 * newsfeed_id.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.soco.api.request.TimelineRequest

suspend fun deleteReviewRequest(reviewModelPojo: ReviewModel) =
  TimelineRequest.actionDeleteRequest(reviewModelPojo.newsfeed_id.toString() + "")
