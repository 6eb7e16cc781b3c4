/*
 * Exposes report, block and unblock actions to the UI by passing each call straight to the report
 * repository. Each result is cast to MutableLiveData carrying a Resource<Boolean>, so callers
 * observe the outcome over time rather than receiving it directly.
 */
package com.belvarel.soco.ui.reportuser.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.ui.reportuser.repository.ReportUserApiRepository
import com.belvarel.soco.utils.Resource

class ReportUserViewModel: ViewModel() {

    private val repository = ReportUserApiRepository.userReportApiRepository

    fun sendUserReport(ctx: Context,typeReport: String, others: String, userId: String): MutableLiveData<Resource<Boolean>>{
        return repository.sendUserReport(ctx,typeReport,others,userId) as MutableLiveData<Resource<Boolean>>
    }

    fun blockUser(userId: String): MutableLiveData<Resource<Boolean>>{
        return repository.blockUser(userId) as MutableLiveData<Resource<Boolean>>
    }

    fun unblockUser(userId: String): MutableLiveData<Resource<Boolean>>{
        return repository.unblockUser(userId) as MutableLiveData<Resource<Boolean>>
    }

}
