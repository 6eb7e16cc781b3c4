/*
 * A read-more callback that flags the review to show its full text and then runs the supplied
 * callback.
 */
package com.belvarel.soco.view

import com.belvarel.soco.model.ReviewModel

internal class ReadMoreReviewAction(val reviewModelPojo: ReviewModel,val onReadMoreClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        reviewModelPojo.isFullText = true
        onReadMoreClick()
    }
}
