/*
 * Posts a departments list response into the given MediatorLiveData only when it holds at least
 * one item. Empty successes and both error callbacks change nothing, so observers keep the value
 * they last saw.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.pojo.OnlyDataList

class ReviewTabDepartmentsCallback(private val departmentPojos: MediatorLiveData<OnlyDataList<DepartmentPojo>>) :
    ServerInterface<OnlyDataList<DepartmentPojo>> {
    override fun onSuccess(data: OnlyDataList<DepartmentPojo>) {
        if (data.data != null && !data.data.isNullOrEmpty()) {
            departmentPojos.value = data
        }
    }

    override fun onCustomError(e: ApiError) {

    }

    override fun onError(e: Throwable) {

    }

}
