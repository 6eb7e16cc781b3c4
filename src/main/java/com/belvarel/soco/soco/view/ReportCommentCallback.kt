package com.belvarel.soco.soco.view

import android.widget.Toast
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class ReportCommentCallback(private val isCommentSection: Boolean, private val timeline: SocoActionTimeline) : ServerInterface<OnlyData<*>> {

    /**
     * In the comment section a MessageEvent is handed on instead of a toast. Elsewhere the toast
     * uses timeline.ctx.
     */
    override fun onSuccess(data: OnlyData<*>) {
        if (isCommentSection) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.REPORT_COMMENT_COLLECTION))
        } else {
            Toast.makeText(timeline.ctx, "Request Reported Successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both error kinds are ignored, so a failed report shows nothing.
     */
    override fun onError(e: Throwable) {}
    override fun onCustomError(e: ApiError) {}
}
