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
 * Restores the send icon in place of the preloader on every outcome; on success it posts
 * LOAD_COMMENT before hiding the progress bar.
 */
class PostReplyEventFirstCallback(private val content: ReplyContent):ServerInterface<OnlyDataMeta<CommentPojo>>{
    /**
     * Both error paths hide the progress bar and keep the typed text.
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
        content.viewHolder.preLoaderPostComment.visibility = View.GONE
        content.viewHolder.imgSending.visibility = View.VISIBLE
        // The progress bar is hidden on both a successful and a failed response; a failed one
        // also writes a log line.
        if (data.isSuccessful) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.LOAD_COMMENT, ""))
            content.showProgressBar(false)
            content.viewHolder.edReplyContent.setText("")
            // content.context must be an Activity; the cast throws otherwise.
            KeyboardUtils.hideSoftInput(content.context as Activity)
        } else {
            content.showProgressBar(false)
            Utils.log(content.ctx.getString(R.string.comment_failed))
        }
    }
}
