/*
 * Reports a review through its newsfeed_id and typeReport; a null typeReport throws.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.soco.api.request.TimelineRequest

suspend fun reportReviewRequest(reviewModel: ReviewModel) =
  TimelineRequest.actionReport(reviewModel.newsfeed_id.toString() + "", reviewModel.typeReport!!)
