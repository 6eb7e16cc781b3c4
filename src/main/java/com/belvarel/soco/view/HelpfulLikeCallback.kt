/*
 * Handles the server's reply to a helpful/like action on a review item. On an error it shows a
 * toast. On success it tags the returned like data with the review's newsfeed id and posts it on
 * the default EventBus with HELPFULL status. All three outcomes make the helpful layout clickable
 * again.
 */
package com.belvarel.soco.view

import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.soco.event.MessageEvent

import org.greenrobot.eventbus.EventBus

internal class HelpfulLikeCallback(
    val items: RecentReviewItems,
    val reviewModelPojo: ReviewModel
) : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
    override fun onCustomError(e: ApiError) {
        Utils.showToast(items.ctx, e.message)
        items.helpfulLayout.isClickable = true
    }

    override fun onError(e: Throwable) {
        Utils.showToast(items.ctx, items.ctx.resources.getString(R.string.error_general));
        items.helpfulLayout.isClickable = true
    }

    override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
        val event = MessageEvent()
        // The review's newsfeed id is copied onto the like data so that subscribers can tell which
        // feed item the event belongs to.
        data.data!!.newsfeed_id = reviewModelPojo.newsfeed_id
        event.data = data.data
        event.status = MessageEvent.HELPFULL
        EventBus.getDefault().post(event)
        items.helpfulLayout.isClickable = true

    }

}
