/*
 * Wraps one nullable ReviewModel so that reviews can be held in a list of their own.
 */
package com.belvarel.soco.model.newsFeed

import com.belvarel.soco.model.ReviewModel

data class ReviewModelPojo(
    val review: ReviewModel?
)
