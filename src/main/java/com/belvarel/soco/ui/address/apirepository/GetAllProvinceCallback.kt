/*
 * Delivers a province list to a LiveData as a Resource. Success unwraps the list from its
 * OnlyDataList wrapper without checking any status code, a server error keeps its message, and any
 * thrown failure posts a fixed message with no data.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class GetAllProvinceCallback(private val mutableData: MutableLiveData<Resource<List<ProvincePojo>>>) : ServerInterface<OnlyDataList<ProvincePojo>> {

    override fun onSuccess(data: OnlyDataList<ProvincePojo>) {
        mutableData.value = Resource.success(data.data)
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
