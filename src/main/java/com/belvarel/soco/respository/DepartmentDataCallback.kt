/*
 * Publishes the children of a fetched department to the given MediatorLiveData. Errors post null,
 * but a success without children leaves the previous list unchanged.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.pojo.OnlyData
import java.util.ArrayList

class DepartmentDataCallback(private val departments: MediatorLiveData<ArrayList<DepartmentPojo>>) :
    ServerInterface<OnlyData<DepartmentPojo>> {
    override fun onCustomError(e: ApiError) {
        departments.value = null

    }

    override fun onError(e: Throwable) {
        departments.value = null

    }

    override fun onSuccess(data: OnlyData<DepartmentPojo>) {
        // Safe calls absorb a null outer data as well, so that case also falls through without
        // posting.
        if (data.data?.children != null && !data.data?.children.isNullOrEmpty() && data.data?.children!!.size > 0
        ) {
            departments.value = data.data?.children
        }
    }
}
