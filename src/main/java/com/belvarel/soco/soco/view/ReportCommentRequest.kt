/*
 * Suspends on the comment-report call, forcing both arguments non-null with !!, so a null throws
 * NullPointerException.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.model.Report
import com.belvarel.soco.model.pojo.OnlyData
import retrofit2.Response

suspend fun reportComment(commentId: String?, report: Report?): Response<OnlyData<*>> {
    return UserRequest.actionReportComment(commentId!!, report!!)
}
