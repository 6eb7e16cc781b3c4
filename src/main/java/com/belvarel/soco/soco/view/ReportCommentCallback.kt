/*
 * Reacts to the server result of reporting a comment. When built for a comment section, success
 * posts a REPORT_COMMENT_COLLECTION MessageEvent on the default EventBus. Otherwise success shows
 * a short toast using timeline.ctx.
 */
package com.belvarel.soco.soco.view

import android.widget.Toast
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class ReportCommentCallback(private val isCommentSection: Boolean, private val timeline: SocoActionTimeline) : ServerInterface<OnlyData<*>> {

    override fun onSuccess(data: OnlyData<*>) {
        // isCommentSection chooses between the bus event and the toast, so a success never
        // produces both.
        if (isCommentSection) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.REPORT_COMMENT_COLLECTION))
        } else {
            Toast.makeText(timeline.ctx, "Request Reported Successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both error kinds show a toast, so a failed report is made known.
     */
    override fun onError(e: Throwable) { Toast.makeText(timeline.ctx, "Report failed, please try again", Toast.LENGTH_SHORT).show() }
    override fun onCustomError(e: ApiError) { Toast.makeText(timeline.ctx, "Report failed, please try again", Toast.LENGTH_SHORT).show() }
}
