package com.belvarel.soco.soco.view

import android.widget.Toast
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class ReportReplyCallback(
    private val isCommentSection: Boolean,
    private val timeline: SocoActionTimeline
) : ServerInterface<OnlyData<*>> {

    /**
     * Of the report callbacks, this is the only one that prints the stack trace. Both error kinds
     * show a toast, so a failed report is made known.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        Toast.makeText(timeline.ctx, "Report failed, please try again", Toast.LENGTH_SHORT).show()
    }

    /**
     * Replies reuse the REPORT_COMMENT_COLLECTION event, with the same branching as
     * ReportCommentCallback.
     */
    override fun onSuccess(data: OnlyData<*>) {
        if (isCommentSection) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.REPORT_COMMENT_COLLECTION))
        } else {
            Toast.makeText(timeline.ctx, "Request Reported Successfully", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onCustomError(e: ApiError) {
        Toast.makeText(timeline.ctx, "Report failed, please try again", Toast.LENGTH_SHORT).show()
    }
}
