/*
 * Receives the outcome of a district lookup through the ServerInterface callbacks and publishes it
 * as a Resource in the LiveData passed in. Observers see either the district list or an error with
 * null data.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class DistrictsByCityCallback(private val mutableData: MutableLiveData<Resource<List<DistrictPojo>>>) :
    ServerInterface<OnlyDataList<DistrictPojo>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    /**
     * Every throwable maps to one fixed message, so the exception text is never shown; assigning
     * value directly means these callbacks must run on the main thread.
     */
    override fun onError(e: Throwable) {
        mutableData.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<DistrictPojo>) {
        mutableData.value = Resource.success(data.data)
    }

}
