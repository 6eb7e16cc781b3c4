/*
 * Sends user report, block, unblock and delete requests through BaseApplication.doServerCall and
 * exposes each outcome as a LiveData of Resource. Each method creates its own MutableLiveData,
 * starts the call, and returns that object. The callbacks later write into it, so the caller
 * learns the result by observing it. No state is shared between calls apart from the single
 * repository instance.
 */
package com.belvarel.soco.ui.reportuser.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BlockUserRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource

class ReportUserApiRepository {

    /**
     * Callers use this one shared instance; it is created on first access through HOLDER.
     */
    companion object {
        val userReportApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = ReportUserApiRepository()
    }

    /**
     * The typeReport parameter is a label compared with the app's own string resources, so it must
     * match them exactly in the current locale. The other parameter carries free text sent with
     * the report.
     */
    internal fun sendUserReport(ctx: Context, typeReport: String = "", other: String = "", userId: String): MutableLiveData<Resource<Boolean?>> {
        val response = MutableLiveData<Resource<Boolean?>>()
        var reportSelect: String = ""
        // Maps the displayed label to the value the server expects. Any label that matches neither
        // the spam nor the offensive string, including the default empty string, falls through to
        // select_others. For example, typeReport "" becomes the select_others value.
        if (typeReport == ctx.getString(R.string.report_spam))
        reportSelect = ctx.getString(R.string.select_spam)
        else if (typeReport == ctx.getString(R.string.report_offensive))
        reportSelect = ctx.getString(R.string.select_offensive)
        else
        reportSelect = ctx.getString(R.string.select_others)
        BaseApplication.doServerCall(
            {
                UserSocoRequest.sendUserReport(userId, reportSelect, other)
            },
            object : ServerInterface<OnlyDataMeta<Boolean>> {
                override fun onSuccess(data: OnlyDataMeta<Boolean>) {
                    // On success the Resource carries the server's Boolean payload, which may be
                    // null.
                    response.value = Resource.success(data.data)
                }
                override fun onError(e: Throwable) {
                    // Transport or unexpected failures get a fixed message, so the underlying
                    // exception detail is not passed to the observer.
                    response.value = Resource.error("Something went wrong, please try again later.", null)
                }
                override fun onCustomError(e: ApiError) {
                    // Errors the server reports as an ApiError pass its own message through to the
                    // observer.
                    response.value = Resource.error(e.message, null)
                }
            })
        return response
    }

    internal fun blockUser(userId: String): MutableLiveData<Resource<Boolean?>> {
        // Block and unblock wrap the id in a BlockUserRequest body, while deleteUser passes the
        // raw id string.
        val request = BlockUserRequest()
        request._id = userId
        val response = MutableLiveData<Resource<Boolean?>>()
        BaseApplication.doServerCall(
            {
                UserSocoRequest.blockUser(request)
            },
            object : ServerInterface<OnlyDataMeta<Boolean>> {
                override fun onSuccess(data: OnlyDataMeta<Boolean>) {
                    response.value = Resource.success(data.data)
                }
                override fun onError(e: Throwable) {
                    response.value = Resource.error("Something went wrong, please try again later.", null)
                }
                override fun onCustomError(e: ApiError) {
                    response.value = Resource.error(e.message, null)
                }
            })
        return response
    }

    internal fun unblockUser(userId: String): MutableLiveData<Resource<Boolean?>> {
        val request = BlockUserRequest()
        request._id = userId
        val response = MutableLiveData<Resource<Boolean?>>()
        BaseApplication.doServerCall(
            {
                // Uses the same request shape as blockUser and differs only in the endpoint
                // called.
                UserSocoRequest.unblockUser(request)
            },
            object : ServerInterface<OnlyDataMeta<Boolean>> {
                override fun onSuccess(data: OnlyDataMeta<Boolean>) {
                    response.value = Resource.success(data.data)
                }
                override fun onError(e: Throwable) {
                    response.value = Resource.error("Something went wrong, please try again later.", null)
                }
                override fun onCustomError(e: ApiError) {
                    response.value = Resource.error(e.message, null)
                }
            })
        return response
    }

    internal fun deleteUser(userId: String): MutableLiveData<Resource<Boolean?>> {
        val response = MutableLiveData<Resource<Boolean?>>()
        BaseApplication.doServerCall(
            {
                // Every failure here resolves to Resource.error with a null payload, the same
                // handling used by the other three methods.
                UserSocoRequest.deleteUser(userId)
            },
            object : ServerInterface<OnlyDataMeta<Boolean>> {
                override fun onSuccess(data: OnlyDataMeta<Boolean>) {
                    response.value = Resource.success(data.data)
                }
                override fun onError(e: Throwable) {
                    response.value = Resource.error("Something went wrong, please try again later.", null)
                }
                override fun onCustomError(e: ApiError) {
                    response.value = Resource.error(e.message, null)
                }
            })
        return response
    }
}
