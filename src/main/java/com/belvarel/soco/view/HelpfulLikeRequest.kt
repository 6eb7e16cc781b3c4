/*
 * Suspends on TimelineRequest.actionLikeUnlike with the review's newsfeed id, which must not be
 * null.
 */
package com.belvarel.soco.view

import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.soco.api.request.TimelineRequest

suspend fun requestHelpfulLike(reviewModelPojo: ReviewModel) = TimelineRequest.actionLikeUnlike(reviewModelPojo.newsfeed_id!!)
