/*
 * A read-more callback that marks the feed item's review as full text and then runs the caller's
 * callback, even when there is no review.
 */
package com.belvarel.soco.view

import com.belvarel.soco.model.pojo.NewsFeedPojo

internal class ReadMoreNewsFeedAction(val newsFeedPojo: NewsFeedPojo,val onReadMoreClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        newsFeedPojo.review?.isFullText = true
        onReadMoreClick()
    }
}
