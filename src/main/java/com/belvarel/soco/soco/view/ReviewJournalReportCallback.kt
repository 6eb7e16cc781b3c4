package com.belvarel.soco.soco.view

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import org.greenrobot.eventbus.EventBus

class ReviewJournalReportCallback(private val newsFeedData: ReviewPojo) :
    ServerInterface<OnlyDataMeta<CommentPojo>> {

    /**
     * Both failure paths keep the error message and reset report to false. flag is set to REPORT
     * on every outcome that hands newsFeedData to EventBus.getDefault().post.
     */
    override fun onCustomError(e: ApiError) {
        newsFeedData.message = e.message
        newsFeedData.isReport = false
        newsFeedData.flag = SocoActionTimeline.REPORT
        EventBus.getDefault().post(newsFeedData)
    }

    override fun onError(e: Throwable) {
        newsFeedData.message = e.message
        newsFeedData.isReport = false
        newsFeedData.flag = SocoActionTimeline.REPORT
        EventBus.getDefault().post(newsFeedData)
    }

    /**
     * A response with isSuccessful false changes nothing and hands nothing on.
     */
    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
        if (data.isSuccessful) {
            newsFeedData.isReport = true
            newsFeedData.flag = SocoActionTimeline.REPORT
            EventBus.getDefault().post(newsFeedData)
        }
    }
}
