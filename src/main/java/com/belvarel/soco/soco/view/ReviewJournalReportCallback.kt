package com.belvarel.soco.soco.view

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import nh.c_2

class ReviewJournalReportCallback(private val newsFeedData: ReviewPojo) :
    ServerInterface<OnlyDataMeta<CommentPojo>> {

    /**
     * Both failure paths keep the error message and reset report to false. flag is set to REPORT
     * on every outcome that hands newsFeedData to c_2.c().l.
     */
    override fun onCustomError(e: ApiError) {
        newsFeedData.message = e.message
        newsFeedData.report = false
        newsFeedData.flag = SocoActionTimeline.REPORT
        c_2.c().l(newsFeedData)
    }

    override fun onError(e: Throwable) {
        newsFeedData.message = e.message
        newsFeedData.report = false
        newsFeedData.flag = SocoActionTimeline.REPORT
        c_2.c().l(newsFeedData)
    }

    /**
     * A response with isSuccessful false changes nothing and hands nothing on.
     */
    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
        if (data.isSuccessful) {
            newsFeedData.report = true
            newsFeedData.flag = SocoActionTimeline.REPORT
            c_2.c().l(newsFeedData)
        }
    }
}
