/*
 * Handles the server's answer to posting a reply. On success only, it posts a LOAD_COMMENT
 * MessageEvent on the default EventBus, then clears the reply field and hides the keyboard. Both
 * error paths and an unsuccessful response keep the typed text. Unlike DetailCallback, it neither
 * attaches the current user nor posts the returned comment object.
 */
package com.belvarel.soco.soco.view

import android.app.Activity
import android.view.View
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Unlike PostReplyEventFirstCallback, it hides the progress bar before checking the response, so
 * it goes away on every outcome.
 */
class PostReplyCallback(private val content: ReplyContent):ServerInterface<OnlyDataMeta<CommentPojo>>{
    /**
     * Error paths only reset the progress bar and the send icon; the reply field keeps its text.
     */
    override fun onCustomError(e: ApiError) {
        content.showProgressBar(false)
        content.viewHolder.preLoaderPostComment.visibility = View.GONE
        content.viewHolder.imgSending.visibility = View.VISIBLE
    }
    override fun onError(e: Throwable) {
        e.printStackTrace()
        content.showProgressBar(false)
        content.viewHolder.preLoaderPostComment.visibility = View.GONE
        content.viewHolder.imgSending.visibility = View.VISIBLE
    }
    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
        content.showProgressBar(false)
        content.viewHolder.preLoaderPostComment.visibility = View.GONE
        content.viewHolder.imgSending.visibility = View.VISIBLE
        if (data.isSuccessful) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.LOAD_COMMENT, ""))
            content.viewHolder.edReplyContent.setText("")
            // content.context must be an Activity, or this cast throws.
            KeyboardUtils.hideSoftInput(content.context as Activity)
        } else {
            Utils.log(content.ctx.getString(R.string.comment_failed))
        }

    }
}
